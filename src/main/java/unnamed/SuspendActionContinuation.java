/*
 * Continuation frame for a suspend action: on resumption it stores the result and calls the
 * owner's invoke again with this same frame.
 */
package unnamed;

public final class SuspendActionContinuation extends BaseNode {
    public Object result;
    public int label;
    public final SuspendAction owner;

    public SuspendActionContinuation(SuspendAction owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing sets only the sign bit, leaving the lower 31 bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
