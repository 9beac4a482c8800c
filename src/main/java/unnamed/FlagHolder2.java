/*
 * Two process-wide flags, both starting false. Being atomic, they can be read and changed across
 * threads without an extra lock.
 */
package unnamed;

public abstract class FlagHolder2 {
    public static final java.util.concurrent.atomic.AtomicBoolean vetoEnabled;
    public static final java.util.concurrent.atomic.AtomicBoolean vetoPending;

    static {
        vetoEnabled = new java.util.concurrent.atomic.AtomicBoolean(false);
        vetoPending = new java.util.concurrent.atomic.AtomicBoolean(false);
    }
}
