/*
 * Wraps a value in a ValueHolder and always passes whether the value is null. Kind 0 adds
 * NotificationHelper.DEFAULT_POLICY and a final true, and any other kind passes null and false.
 */
package unnamed;

public final class ValueWrapperFactory extends ValueWrapperBase {
    public final byte kind;

    public ValueWrapperFactory(Action2 action, byte i) {
        super(action);
        this.kind = i;
    }

    @Override
    public final ValueHolder wrap(Object obj) {
        switch (this.kind) {
            case 0:
                boolean isNull = obj == null;
                return new ValueHolder(this, obj, isNull, NotificationHelper.DEFAULT_POLICY, null, true);
            default:
                return new ValueHolder(this, obj, obj == null, null, null, false);
        }
    }
}
