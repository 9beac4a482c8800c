/*
 * Builds StyleSpec values from a flag, a float and a color. When the float and color keep their
 * default NaN and unspecified values, one of two shared instances is returned instead of a new
 * object.
 */
package unnamed;

public abstract class StyleDefaults {
    public static final StyleSpec opaqueStyle;
    public static final StyleSpec transparentStyle;
    public static final ValueWrapperFactory defaultSpec = new ValueWrapperFactory(new IndexedProvider((byte) 14), (byte) 0);

    static {
        long j = ColorValues.UNSPECIFIED;
        opaqueStyle = new StyleSpec(true, Float.NaN, j);
        transparentStyle = new StyleSpec(false, Float.NaN, j);
    }

    /**
     * Bits of i replace arguments with defaults: bit 1 forces z to true, bit 2 sets f to NaN, and
     * bit 4 sets j to ColorValues.UNSPECIFIED; for example i = 3 ignores both the given z and f.
     */
    public static StyleSpec createStyle(float f, int i, long j, boolean z) {
        float f2 = f;
        long j2 = j;
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            f2 = Float.NaN;
        }
        if ((i & 4) != 0) {
            j2 = ColorValues.UNSPECIFIED;
        }
        // A new StyleSpec is made only when the float or the color differs from its default;
        // otherwise the shared opaque or transparent instance is chosen by z.
        if (!FloatCompare.floatEquals(f2, Float.NaN) || !ColorMatcher.matches(j2, ColorValues.UNSPECIFIED)) {
            return new StyleSpec(z, f2, j2);
        }
        if (z) {
            return opaqueStyle;
        }
        return transparentStyle;
    }
}
