/*
 * Exception type with a shared EMPTY instance that has a null message and code 2.
 */
package unnamed;

public final class EmptyNameBundle extends CompositionException {
    public static final EmptyNameBundle EMPTY = new EmptyNameBundle(null, (byte) 2);

    public EmptyNameBundle(String message, byte code) {
        super(message, code);
    }
}
