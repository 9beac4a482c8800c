/*
 * Describes a text foreground drawn with a shader brush at a given alpha, with value semantics for
 * equality, hashing and printing; brush and alpha are fixed at construction.
 */
package unnamed;

public final class BrushStyle implements TextForeground {

    public final ShaderPaintBrush value;
    public final float alpha;

    public BrushStyle(ShaderPaintBrush value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    /**
     * Always returns ColorValues.UNSPECIFIED, whatever the brush is.
     */
    @Override
    public final long getColor() {
        int i = ColorValues.INDEX;
        return ColorValues.UNSPECIFIED;
    }

    @Override
    public final PaintBrush getBrush() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) obj;
        // The brush is compared by identity and alpha by Float.compare, so two NaN alphas are
        // equal while 0.0 and -0.0 are not.
        return this.value == brushStyle.value && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')';
    }
}
