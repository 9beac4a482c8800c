/*
 * Text span that draws characters with a brush shader and an alpha. The constructor creates a size
 * state and a derived shader value that a lambda over this span computes. updateDrawState applies
 * the alpha to the paint, then installs the current shader value.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {

    public final BrushColor color;
    public final float alpha;
    public final SnapshotValue paintDelegate;
    public final DerivedValue shader;

    public ShaderSpan(BrushColor color, float alpha) {
        this.color = color;
        this.alpha = alpha;
        // Packed size with both dimensions NaN.
        this.paintDelegate = StateFactory.createState(new PackedSize(9205357640488583168L));
        this.shader = ComposeCacheUtil.wrapComposable(new CapturingLambda(this, (byte) 16));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        Errors.applyAlpha(paint, this.alpha);
        paint.setShader((Shader) this.shader.getValue());
    }
}
