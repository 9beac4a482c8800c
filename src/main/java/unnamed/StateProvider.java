/*
 * Contract for objects that expose their current ClickHandler through getState.
 */
package unnamed;

public interface StateProvider {
    ClickHandler getState();
}
