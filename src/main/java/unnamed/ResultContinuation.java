/*
 * When resumed, stores the result, sets the sign bit of resumeLabel and calls owner.f again with
 * itself. COROUTINE_SUSPENDED is passed on; any other outcome is wrapped in a new e62.
 */
package unnamed;

public final class ResultContinuation extends b70 {
    public Object result;
    public final p2 owner;
    public int resumeLabel;

    public ResultContinuation(p2 owner, b70 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        int i = this.resumeLabel;
        // Integer.MIN_VALUE is OR-ed in, so label 1 becomes -2147483647.
        this.resumeLabel = i | Integer.MIN_VALUE;
        Object awaitResult = owner.f(null, this);
        if (awaitResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaitResult;
        }
        return new e62(awaitResult);
    }
}
