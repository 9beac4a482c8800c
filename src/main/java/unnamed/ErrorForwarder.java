/*
 * A FailureHandler that hands each Throwable to the ActionBlock given at construction and reports
 * every failure as not recoverable.
 */
package unnamed;

public final class ErrorForwarder extends FailureHandler {
    public final ActionBlock errorHandler;

    public ErrorForwarder(ActionBlock actionBlock) {
        this.errorHandler = actionBlock;
    }

    @Override // unnamed.FailureHandler
    public final boolean isRecoverable() {
        return false;
    }

    @Override // unnamed.FailureHandler
    public final void onFailure(Throwable th) {
        this.errorHandler.invoke(th);
    }
}
