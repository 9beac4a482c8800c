/*
 * Marker interface that adds no members to ClickHandler.
 */
package unnamed;

public interface DrawTarget extends ClickHandler {
}
