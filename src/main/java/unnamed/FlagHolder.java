/*
 * Keeps a bit set in a FlagBits word: hasFlag tests bits, and addFlag retries compare-and-set
 * until the bit is present.
 */
package unnamed;

public abstract class FlagHolder implements Flagged {
    public final FlagBits flags = new FlagBits(0);

    public final boolean hasFlag(int flag) {
        return (flags.get() & flag) != 0;
    }

    public final void addFlag(int flag) {
        int snapshot;
        do {
            snapshot = flags.get();
        } while ((snapshot & flag) == 0 && !flags.compareAndSet(snapshot, snapshot | flag));
    }
}
