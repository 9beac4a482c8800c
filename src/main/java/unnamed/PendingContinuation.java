/*
 * Continuation that records the resumed value, sets the sign bit of resultState and re-enters
 * ComposeLibrary.runSuspending with itself.
 */
package unnamed;

public final class PendingContinuation extends BaseNode {
    public Object input;
    public int resultState;
    public FailedCountRef scope;
    public Holder holder;

    public PendingContinuation(a70 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit tells runSuspending that this is a resumption, not a fresh call.
        this.resultState |= Integer.MIN_VALUE;
        return ComposeLibrary.runSuspending(null, this);
    }
}
