/*
 * Immutable wrapper around one int, which alone decides equality, hashing and the printed form.
 */
package unnamed;

public final class IndirectPointerAxis {
    public final int value;

    public IndirectPointerAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another instance of this class holding the same int is equal; null or any other
        // type yields false through instanceof.
        return (other instanceof IndirectPointerAxis) && this.value == ((IndirectPointerAxis) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ConvenienceUtils.concatWithInt("IndirectPointerEventPrimaryDirectionalMotionAxis(value=", this.value, ")");
    }
}
