/*
 * Maps one value to a result, given the a70 passed as continuation.
 */
package unnamed;

public interface ValueTransform {
    Object apply(Object obj, a70 continuation);
}
