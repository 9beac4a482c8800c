/*
 * Receives each screen event; onFinished defaults to a no-op.
 */
package unnamed;

public interface ScreenEventListener extends Holder {
    void onEvent(ScreenEvent event);

    default void onFinished() {
    }
}
