/*
 * Declares one function mapping a float to another float.
 */
package unnamed;

public interface FloatTransform {
    float transform(float value);
}
