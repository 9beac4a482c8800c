/*
 * Matches only the NOT_SET key. When read, it checks that AppUtilsKt.emptyState is NOT_SET and
 * then returns the current value of the source holder's flow.
 */
package unnamed;

public final class StateValueReader extends ComposeLibrary {
    public ScopedFlowHolder source;

    @Override // unnamed.ComposeLibrary
    public final boolean matches(ValueKey native_value_key) {
        return native_value_key == BatteryStatus.NOT_SET;
    }

    @Override // unnamed.ComposeLibrary
    public final Object readValue() {
        ValueKey valueKey = AppUtilsKt.emptyState;
        if (valueKey != BatteryStatus.NOT_SET) {
            Checks.illegalState("Check failed.");
        }
        // The source field must be assigned before readValue is called.
        return this.source.flow.getValue();
    }
}
