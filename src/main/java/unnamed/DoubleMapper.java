/*
 * Declares a single-method function type mapping one double to another double.
 */
package unnamed;

public interface DoubleMapper {

    double apply(double x);
}
