/*
 * Exception whose message depends on kind: 1 names the coroutine scope, any other value names
 * rememberCoroutineScope.
 */
package unnamed;

public final class LeftCompositionException extends CompositionException {
    public LeftCompositionException(byte kind) {
        super(kind == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", (byte)1);
    }
}
