/*
 * Passes each value to the delegate's a method with the continuation. COROUTINE_SUSPENDED is
 * returned as is; any other result is replaced by Unit.
 */
package unnamed;

public final class CollectorAdapter implements yn0 {
    public final uf2 delegate;

    public CollectorAdapter(n22 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object l(Object value, Continuation continuation) {
        Object result = delegate.a(continuation, value);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
