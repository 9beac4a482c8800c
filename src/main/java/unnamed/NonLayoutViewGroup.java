/*
 * A ViewGroup that takes no part in measuring or layout. It reports no children, measures to 0 by
 * 0, ignores layout requests and forceLayout, and stops invalidation at itself. drawChild lets
 * code holding a Canvas2 draw a child by unwrapping the native Canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class NonLayoutViewGroup extends ViewGroup {
    public final void drawChild(Canvas2 canvas, View child, long drawingTime) {
        Canvas emptyCanvas = CanvasBridge.EMPTY_CANVAS;
        // The canvas must be a WrappedCanvas, otherwise the cast throws ClassCastException.
        super.drawChild(((WrappedCanvas) canvas).nativeCanvas, child, drawingTime);
    }

    @Override // android.view.View
    public final void forceLayout() {
    }

    @Override // android.view.ViewGroup
    public int getChildCount() {
        // Not final, so a subclass can report its real children.
        return 0;
    }

    @Override // android.view.ViewParent
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null ends the walk up the parent chain, so invalidation does not spread beyond
        // this view.
        return null;
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override // android.view.View, android.view.ViewParent
    public final void requestLayout() {
    }

    public NonLayoutViewGroup(Context context) {
        super(context);
    }
}
