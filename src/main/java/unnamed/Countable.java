/*
 * A click handler that also exposes a count through getCount.
 */
package unnamed;

public interface Countable extends ClickHandler {
    int getCount();
}
