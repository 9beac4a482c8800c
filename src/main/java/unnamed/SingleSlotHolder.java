/*
 * Pairs one AtomicReference, starting at null, with a SlotLock; both are created fresh for each
 * instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSlotHolder {
    public final AtomicReference reference = new AtomicReference(null);
    public final SlotLock mutex = new SlotLock();
}
