/*
 * Continuation frame for a suspending block: on resumption it stores the incoming result and calls
 * the block's invoke again with this same frame.
 */
package unnamed;

public final class BlockContinuation extends BaseNode {
    public Object result;
    public int label;
    public PendingJob cachedJob;
    public final SuspendWorker block;

    public BlockContinuation(SuspendWorker block, Continuation continuation) {
        super(continuation);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing sets only the sign bit of label, leaving its lower 31 bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(null, this);
    }
}
