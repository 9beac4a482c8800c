/*
 * Abstract subclass of AppUtilsKt that adds no members of its own.
 */
package unnamed;

public abstract class BaseAction extends AppUtilsKt {
}
