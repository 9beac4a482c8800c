/*
 * Holds a provided value together with its descriptor, source, sink and write-back flag. resolve
 * answers null for a value marked missing. Otherwise it returns the stored value, or warns and
 * asserts when that value is null.
 */
package unnamed;

public final class ValueHolder {
    public final ValueDescriptor descriptor;
    public final Object value;
    public final NotificationHelper source;
    public final ActionBlock sink;
    public final boolean writeBack;
    public final boolean isMissing;
    public boolean isResolved;

    public ValueHolder(ValueDescriptor valueDescriptor, Object value, boolean isMissing, NotificationHelper notificationHelper, ActionBlock actionBlock, boolean writeBack) {

        this.descriptor = valueDescriptor;
        this.isMissing = isMissing;
        this.source = notificationHelper;
        this.sink = actionBlock;
        this.writeBack = writeBack;
        this.value = value;

        this.isResolved = true;
    }

    public final Object resolve() {
        // Missing takes precedence: null is returned without inspecting value.
        if (this.isMissing) {
            return null;
        }
        Object current = this.value;
        // A value that is not marked missing but is null counts as an error: it warns, calls
        // failUnexpected, and returns null if that call returns.
        if (current == null) {
            Diagnostics.warn("Unexpected form of a provided value");
            Assertions.failUnexpected();
            return null;
        }
        return current;
    }
}
