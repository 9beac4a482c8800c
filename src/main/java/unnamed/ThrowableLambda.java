/*
 * Implements yn0 so each call to l throws the stored throwable and never returns; the
 * RuntimeException return type of sneakyThrow only lets l be written as a throw statement.
 */
package unnamed;

public final class ThrowableLambda implements yn0 {
    public final Throwable throwable;

    public ThrowableLambda(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object l(Object value, a70 continuation) {
        throw sneakyThrow(this.throwable);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
