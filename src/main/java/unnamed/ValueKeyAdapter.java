/*
 * Adapts a Value into an AbstractKeyHolder: f creates an AlignmentWrapper holding the value, and g
 * updates an existing wrapper in place.
 */
package unnamed;

final class ValueKeyAdapter extends AbstractKeyHolder {
    public final Value value;

    public ValueKeyAdapter(Value value) {
        this.value = value;
    }

    @Override
    public final KeyValue f() {
        AlignmentWrapper wrapper = new AlignmentWrapper();
        wrapper.alignment = this.value;
        return wrapper;
    }

    @Override
    public final void g(KeyValue node) {
        AlignmentWrapper wrapper = (AlignmentWrapper) node;
        Value current = wrapper.alignment;
        Value value = this.value;
        // Only a changed value is written and followed by invalidate, so repeating the same value
        // causes no invalidation.
        if (!value.equals(current)) {
            wrapper.alignment = value;
            wrapper.invalidate();
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Equal only to another ValueKeyAdapter whose value equals this one, which matches hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            boolean same;
            if (other instanceof ValueKeyAdapter) {
                same = ((ValueKeyAdapter) other).value.equals(this.value);
            } else {
                same = false;
            }

            return same;
        }
    }
}
