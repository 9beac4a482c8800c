package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Cancellation used to stop collecting a flow early; it skips capturing a stack trace.
 */
public final class AbortFlowException extends CancellationException {
    /**
     * Transient, so it is left out when the exception is serialized.
     */
    public final transient Object owner;

    public AbortFlowException(FlowOwner owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // It is thrown often, only to stop collection, so an empty trace saves the cost of
        // capturing one.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
