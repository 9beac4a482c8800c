package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Every instance shares one stack trace, so it carries no location of where it was thrown.
 */
public final class QuietCancellationException extends CancellationException {
    public QuietCancellationException(String str) { super(str); }

    /* Uses a shared stack trace instead of capturing the current one. */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(FlowBuilder.strippedStackTrace);
        return this;
    }
}
