/*
 * Extends zm0 with one method that maps a v63 to an e93.
 */
package unnamed;

public interface PointerHandler2 extends zm0 {
    e93 resolve(v63 value);
}
