/*
 * A mutable box around one Float, which may be null.
 */
package unnamed;

public final class FloatHolder {
    public Float floatValue;
}
