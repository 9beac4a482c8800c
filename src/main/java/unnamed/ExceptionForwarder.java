package unnamed;

public final class ExceptionForwarder extends g0 implements l90 {
    public final d40 handler;
    public final g52 context;

    public ExceptionForwarder(d40 handler, g52 context) {
        super(p2.N);
        this.handler = handler;
        this.context = context;
    }

    @Override // unnamed.l90
    public final void q(i90 coroutineContext, Throwable exception) throws Throwable {
        // The a6 step runs on every call, before the parent handler is looked up or the exception
        // is rethrown.
        iu.J(exception, new a6(this.handler, this.context, (byte) 19));
        // Hand the exception on to the handler of the wrapped context, or rethrow it when there is none.
        l90 parentHandler = (l90) this.context.e.p(p2.N);
        if (parentHandler == null) {
            throw exception;
        }
        parentHandler.q(coroutineContext, exception);
    }
}
