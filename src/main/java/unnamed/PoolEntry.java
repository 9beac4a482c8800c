/*
 * Counts pins on an entry held by an EntryPool. The first pin adds the entry to the pool's
 * pinnedEntries and pins the entry held in parentRef. The matching last release removes it and
 * releases that same parent, so pins propagate up a chain of parents. pin and release must be
 * balanced; release on a disposed entry does nothing, while pin on one calls StateChecks.fail.
 */
package unnamed;

public final class PoolEntry {
    public final Object key;
    public final EntryPool pool;
    public int index;
    public final MutableValueState parentRef;
    public int pinCount;
    public PoolEntry parent;
    public boolean disposed;

    public PoolEntry(Object key, EntryPool pool) {
        this.key = key;
        this.pool = pool;
        index = -1;
        parentRef = StateFactory.create(null);
    }

    public final PoolEntry pin() {
        if (disposed) {
            StateChecks.fail("Pin should not be called on an already disposed item ");
        }
        if (pinCount == 0) {
            pool.pinnedEntries.add(this);
            PoolEntry value = (PoolEntry) parentRef.getValue();
            PoolEntry resolved = value;
            if (value != null) {
                value.pin();
            } else {
                resolved = null;
            }
            // Keeps the parent that was pinned at this moment, so release undoes that exact pin
            // even if parentRef has changed since.
            parent = resolved;
        }
        pinCount++;
        return this;
    }

    public final void release() {
        if (disposed) {
            return;
        }
        if (pinCount <= 0) {
            StateChecks.fail("Release should only be called once");
        }
        pinCount--;
        if (pinCount == 0) {
            pool.pinnedEntries.remove(this);
            PoolEntry parentEntry = parent;
            if (parentEntry != null) {
                parentEntry.release();
            }
            parent = null;
        }
    }
}
