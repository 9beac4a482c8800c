/*
 * Static helpers act on the raw long so callers can handle ranges without allocating; the instance
 * only wraps one long and hands equality, hashing and text to those helpers.
 */
package unnamed;

// A range packed into a long: the first index in the high 32 bits, the second in the low 32 bits.
public final class TextRange {
    public static final int ZeroIndex;
    public static final long ZeroValue;
    public final long packedRange;

    public TextRange(long packedRange) {
        this.packedRange = packedRange;
    }

    public static boolean equalsPacked(long packed, Object other) {
        if (!(other instanceof TextRange)) {
            return false;
        }
        return packed == ((TextRange) other).packedRange;
    }

    /**
     * Raw comparison, so (2, 7) and (7, 2) are unequal even though they span the same indices.
     */
    public static final boolean equalsRange(long range, long other) {
        return range == other;
    }

    public static final boolean isCollapsed(long range) {
        // True when both halves match, e.g. (4, 4); (4, 5) is not collapsed.
        return (int) (range >> 32) == (int) (range & 0xFFFFFFFFL);
    }

    public static final int getLength(long range) {
        // Independent of order: (7, 2) and (2, 7) both give 7 - 2 = 5.
        return TextRange.getMax(range) - TextRange.getMin(range);
    }

    public static final int getMax(long range) {
        return Math.max((int) (range >> 32), (int) (range & 0xFFFFFFFFL));
    }

    public static final int getMin(long range) {
        return Math.min((int) (range >> 32), (int) (range & 0xFFFFFFFFL));
    }

    public static final boolean isReversed(long range) {
        // True for (7, 2), where getMin and getMax still return 2 and 7; false for (2, 7) and for
        // collapsed ranges.
        return (int) (range >> 32) > (int) (range & 0xFFFFFFFFL);
    }

    public static String toRangeString(long range) {
        // Prints the halves in stored order, high half first, without sorting them.
        return hf1.g("TextRange(", (int) (range >> 32), ", ", (int) (range & 0xFFFFFFFFL), ")");
    }

    @Override
    public final boolean equals(Object other) {
        return TextRange.equalsPacked(this.packedRange, other);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedRange);
    }

    @Override
    public final String toString() {
        return TextRange.toRangeString(this.packedRange);
    }

    static {
        ZeroIndex = 0;
        ZeroValue = v32.e(0, 0);
    }
}
