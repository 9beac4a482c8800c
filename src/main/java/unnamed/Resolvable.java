/*
 * Holder that can produce its value on demand through resolve.
 */
package unnamed;

public interface Resolvable extends Holder {
    Object resolve();
}
