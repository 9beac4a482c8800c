/*
 * Read-only iterator over the entries of a PersistentMap between index and end, yielding MapEntry
 * views. It captures the map version when created. It calls Checks.concurrentModification at
 * creation if the map is writing, and in next if the version has changed.
 */
package unnamed;

import java.util.Iterator;

public final class PersistentMapIterator implements Iterator, MarkedIterable {
    public final PersistentMap map;
    public int index;
    public final int end;
    public final int modCount;

    public PersistentMapIterator(PersistentMap map, int index, int end) {
        this.map = map;
        this.end = end;
        this.index = index;
        this.modCount = map.version;
        if (map.writing) {
            Checks.concurrentModification();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override // java.util.Iterator
    public final Object next() {
        PersistentMap map = this.map;
        if (map.version != this.modCount) {
            Checks.concurrentModification();
        }
        int i = this.index;
        // Groups take five ints each, and slot 3 holds the step to the next position: at i = 2
        // with groups[13] = 4 the index moves to 6.
        this.index = map.groups[(i * 5) + 3] + i;
        return new MapEntry(map, i, this.modCount);
    }

    @Override // unnamed.MarkedIterable, java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
