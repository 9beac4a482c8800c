/*
 * Declares a final subclass of cf3 that adds no members.
 */
package unnamed;

public final class ye3 extends cf3 {

}
