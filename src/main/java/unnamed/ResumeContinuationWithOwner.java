/*
 * Continuation that, when resumed, stores the result in value, sets the sign bit of state and
 * re-enters owner.step with 0L, 0L and itself.
 */
package unnamed;

public final class ResumeContinuationWithOwner extends BaseNode {
    public Object value;
    public int state;
    public final SuspendingOwner owner;

    public ResumeContinuationWithOwner(SuspendingOwner owner, BaseNode baseNode) {
        super(baseNode);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.step(0L, 0L, this);
    }
}
