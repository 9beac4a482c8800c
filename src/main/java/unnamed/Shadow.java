/*
 * Immutable value describing a shadow by colour, offset and blur radius, with equality, hashing
 * and a readable string all built from those three fields.
 */
package unnamed;

public final class Shadow {
    /**
     * Default shadow: a fixed colour, zero offset and no blur.
     */
    public static final Shadow DEFAULT = new Shadow(UiUtils.colorOf(4278190080L), 0L, 0.0f);
    public final float blurRadius;
    public final long color;
    public final long offset;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) other;
        int stable = Color.stable;
        // Colour and offset are compared through their helper equality functions, and the blur
        // radius with plain float ==.
        return EncodedValue.equals(this.color, shadow.color) && ColorValue.equalsOffset(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius;
    }

    public final int hashCode() {
        int stable = Color.stable;
        // Folds the colour hash and the offset into one value, then adds the blur radius hash.
        return Float.hashCode(this.blurRadius) + ComposeText.combineHash(Long.hashCode(this.color) * 31, 31, this.offset);
    }

    public final String toString() {
        return ComposeText.beginString("Shadow(color=", Color.toHexCodeString(this.color), ", offset=", ColorValue.offsetToString(this.offset), ", blurRadius=").append(this.blurRadius).append(")").toString();
    }
}
