/*
 * A replacement span that draws nothing and takes zero width. Its getSize call marks it laid out
 * and stores the paint's font metrics, which getFontMetrics then returns, so that getter must come
 * after layout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public boolean laidOut;
    public Paint.FontMetricsInt fontMetrics;

    public final int checkLaidOut() {
        if(!this.laidOut) {
            Logger.warn("PlaceholderSpan is not laid out yet.");
        }

        return 0;
    }

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        if(metrics == null) {
            // Reached only if getSize has not run yet.
            ComposeDefaults.throwUninitialized("fontMetrics");
            throw null;
        }

        return metrics;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Ascent is normally negative and descent positive, so descent at or below ascent means
        // zero or negative line height.
        if(getFontMetrics().descent <= getFontMetrics().ascent) {
            Logger.error("Invalid fontMetrics: line height can not be negative.");
        }

        // The fm argument is left untouched.
        return 0;
    }
}
