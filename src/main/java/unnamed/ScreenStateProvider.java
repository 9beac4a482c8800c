/*
 * A StateHolder that also exposes its current ScreenState through getState.
 */
package unnamed;

public interface ScreenStateProvider extends StateHolder {
    ScreenState getState();
}
