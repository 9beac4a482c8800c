/*
 * Continuation frame for a delay call: on resumption it stores the result and calls the owner's
 * delay again with this same frame.
 */
package unnamed;

public final class DelayedContinuation extends BaseNode {
    public Object result;
    public int label;
    public long startTime;
    public final DelayProvider owner;

    public DelayedContinuation(DelayProvider owner, BaseNode continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set here; the lower bits of label and startTime are left untouched.
        this.label |= Integer.MIN_VALUE;
        return this.owner.delay(0L, this);
    }
}
