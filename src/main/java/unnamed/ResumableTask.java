/*
 * Runs a resumption as a Runnable. It reads the state from takeState, splits it into a failure or
 * a success, checks the context's job in the cancellable modes, and passes the outcome to the
 * delegate's BaseNode through h. Subclasses supply getDelegate and takeState, and may override
 * unwrapException, getSuccessfulResult and onCancellation. Any Throwable raised inside run goes to
 * handleFatalException instead of escaping.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask extends DispatchedTaskBase {
    public int resumeMode;

    /**
     * Called just before a cancelled resumption is delivered; the default does nothing.
     */
    public void onCancellation(CancellationException cancellationException) {
    }

    public ResumableTask(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public abstract a70 getDelegate();

    public abstract Object takeState();

    public final void handleFatalException(Throwable throwable) {
        x90 fatalError = new x90("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", throwable);
        CoroutineErrors.handleCoroutineException(getDelegate().f(), fatalError);
    }

    /**
     * Only an f10 state counts as a failure, and its a field is returned; every other state, null
     * included, yields null.
     */
    public Throwable unwrapException(Object state) {
        f10 failure = state instanceof f10 ? (f10) state : null;
        if (failure != null) {
            return failure.a;
        }
        return null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    @Override
    public final void run() {
        try {
            a70 delegate = getDelegate();
            ye0 dispatched = (ye0) delegate;
            BaseNode baseNode = dispatched.i;
            Object countOrElement = dispatched.k;
            StateScope context = baseNode.f();
            // When resolveDefaultValue returns anything but AppUtilsKt.x0, w0 builds undispatched;
            // the finally block passes the value to V only if undispatched is null or its l0
            // returns true.
            Object runAfterDelay = AppUtilsKt.resolveDefaultValue(context, countOrElement);
            t73 undispatched = runAfterDelay != AppUtilsKt.x0 ? ListFactory.w0(baseNode, context, runAfterDelay) : null;
            try {
                StateScope currentContext = baseNode.f();
                Object takeState = takeState();
                Throwable unwrapException = unwrapException(takeState);
                // The job is only consulted for successful states in cancellable modes
                o31 job = (unwrapException == null && (this.resumeMode == 1 || this.resumeMode == 2)) ? (o31) currentContext.p(BackupExporter.b0) : null;
                if (job == null || job.b()) {
                    if (unwrapException != null) {
                        baseNode.h(new BackupFailure(unwrapException));
                    } else {
                        baseNode.h(getSuccessfulResult(takeState));
                    }
                } else {
                    CancellationException cause = job.r();
                    onCancellation(cause);
                    baseNode.h(ResultsKt.m(cause));
                }
            } finally {
                if (undispatched == null || undispatched.l0()) {
                    AppUtilsKt.V(context, runAfterDelay);
                }
            }
        } catch (Throwable throwable) {
            handleFatalException(throwable);
        }
    }
}
