/*
 * Holds a single shared AlignmentKey constructed from the byte 6.
 */
package unnamed;

public final class DefaultInstances {
    public static final AlignmentKey defaultInstance = new AlignmentKey((byte) 6);
}
