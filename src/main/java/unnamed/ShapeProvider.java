/*
 * A single-method interface whose implementers return their shape as an SqlConnection.
 */
package unnamed;

public interface ShapeProvider {
    SqlConnection getShape();
}
