/*
 * Wraps a float size and gives it ordering, equality, hashing and a text form.
 */
package unnamed;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    /**
     * Any NaN operand yields 0, so NaN compares as equal to every value, unlike Float.compare,
     * which orders NaN above all others.
     */
    public static int compareFloats(float f, float f2) {
        return (Float.isNaN(f) || Float.isNaN(f2)) ? 0 : Float.compare(f, f2);
    }

    public static final boolean floatEquals(float f, float f2) {
        return Float.compare(f, f2) == 0;
    }

    /**
     * NaN prints as "Dp.Unspecified"; any other value gets ".dp" appended, so 16 prints as
     * "16.0.dp".
     */
    public static String format(float f) {
        return Float.isNaN(f) ? "Dp.Unspecified" : f + ".dp";
    }

    @Override
    public final int compareTo(Object other) {
        return compareFloats(this.value, ((Dp) other).value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality through Float.compare treats NaN as equal to NaN and 0.0 as different from
        // -0.0, which matches Float.hashCode below.
        return (other instanceof Dp) && Float.compare(this.value, ((Dp) other).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
