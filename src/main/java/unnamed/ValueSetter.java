/*
 * Callback that stores target into holder when invoked and returns VoidResult.INSTANCE. Every mode
 * branch does the same, so mode does not change the effect.
 */
package unnamed;

public final class ValueSetter implements ActionCallback {
    public final byte mode;
    public final TargetValue target;
    public final MutableValue holder;

    public ValueSetter(TargetValue target, MutableValue holder, byte mode) {
        this.mode = mode;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        VoidResult unit = VoidResult.INSTANCE;
        MutableValue holder = this.holder;
        TargetValue target = this.target;
        switch (mode) {
            case 0:
                holder.setValue(target);
                return unit;
            case 1:
                holder.setValue(target);
                return unit;
            default:
                holder.setValue(target);
                return unit;
        }
    }
}
