/*
 * Keeps suspended state for l42.y: r stores the result, sets the top bit of label, then calls
 * l42.y with itself.
 */
package unnamed;

public final class OwnerStateMachine extends b70 {
    public yk1 owner;
    public Object result;
    public int label;

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return l42.y(null, this);
    }

    public OwnerStateMachine(a70 continuation) {
        super(continuation);
    }
}
