/*
 * Abstract base with no members, only declaring that subclasses implement ft0.
 */
package unnamed;

public abstract class Modifier3 implements ft0 {
}
