/*
 * Declares no members of its own beyond those of ClickHandler.
 */
package unnamed;

public interface ModeLambdaContract extends ClickHandler {
}
