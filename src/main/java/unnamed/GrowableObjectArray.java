/*
 * Keeps objects in a resizable array: content is the backing store, and size counts the elements
 * packed at its front. Every insert first grows the array if needed, opens a gap by shifting the
 * tail right with System.arraycopy, and writes the new elements. Removals shift the tail left and
 * null the freed slots. No index is checked here, so callers must pass 0..size for inserts and
 * 0..size−1 for removeAt. Equality tests go through Equality.areEqual.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class GrowableObjectArray<T> implements RandomAccess {
    public GrowableListView asListView;
    public Object[] content;
    /**
     * Number of live elements; the slots from size up to content.length are free.
     */
    public int size;

    public GrowableObjectArray(T[] initialContent) {
        this.content = initialContent;
        this.size = 0;
    }

    public final void insertAt(int index, T element) {
        int requiredSize = this.size + 1;
        if (this.content.length < requiredSize) {
            ensureCapacity(requiredSize);
        }
        Object[] cont = this.content;
        int length = this.size;
        if (index != length) {
            // Shifts elements index..size−1 one slot right to open a gap. Appending at size skips
            // the copy.
            System.arraycopy(cont, index, cont, index + 1, length - index);
        }
        cont[index] = element;
        this.size++;
    }

    public final void add(T element) {
        int requiredSize = this.size + 1;
        if (this.content.length < requiredSize) {
            ensureCapacity(requiredSize);
        }
        Object[] cont = this.content;
        int index = this.size;
        cont[index] = element;
        this.size = index + 1;
    }

    /**
     * Opens a gap of vector.size slots at i, then copies the other array's first vector.size slots
     * into it in one arraycopy.
     */
    public final void insertAll(int i, GrowableObjectArray<T> vector) {
        int n = vector.size;
        if (n == 0) {
            return;
        }
        int requiredSize = this.size + n;
        if (this.content.length < requiredSize) {
            ensureCapacity(requiredSize);
        }
        Object[] cont = this.content;
        int length = this.size;
        if (i != length) {
            System.arraycopy(cont, i, cont, i + n, length - i);
        }
        System.arraycopy(vector.content, 0, cont, i, n);
        this.size += n;
    }

    /**
     * The list is asked for its size both before growing and while writing, so it must not change
     * size during the call.
     */
    public final void insertAll(int i, List<? extends T> elements) {
        if (elements.isEmpty()) {
            return;
        }
        int count = elements.size();
        int requiredSize = this.size + count;
        if (this.content.length < requiredSize) {
            ensureCapacity(requiredSize);
        }
        Object[] cont = this.content;
        int length = this.size;
        if (i != length) {
            System.arraycopy(cont, i, cont, i + count, length - i);
        }
        int listSize = elements.size();
        for (int j = 0; j < listSize; j++) {
            cont[i + j] = elements.get(j);
        }
        this.size += count;
    }

    /**
     * Unlike the other bulk inserts, this one reports whether anything was added, and it returns
     * false for an empty collection.
     */
    public final boolean addAllAt(int index, Collection<? extends T> elements) {
        int position = 0;
        if (elements.isEmpty()) {
            return false;
        }
        int count = elements.size();
        int requiredSize = this.size + count;
        if (this.content.length < requiredSize) {
            ensureCapacity(requiredSize);
        }
        Object[] cont = this.content;
        int length = this.size;
        if (index != length) {
            System.arraycopy(cont, index, cont, index + count, length - index);
        }
        for (T element : elements) {
            int next = position + 1;
            // position turns negative only if the count wraps past Integer.MAX_VALUE, and the call
            // then ends with an exception.
            if (position < 0) {
                ListFactory.throwCountOverflow();
                throw null;
            }
            cont[position + index] = element;
            position = next;
        }
        this.size += count;
        return true;
    }

    public final List<T> asList() {
        GrowableListView growableListView = this.asListView;
        if (growableListView == null) {
            // The list view is created on first use and the same object is returned afterwards.
            growableListView = new GrowableListView(this, (byte) 1);
            this.asListView = growableListView;
        }
        return growableListView;
    }

    public final void clear() {
        Object[] content = this.content;
        int size = this.size;
        // Each live slot is nulled so removed elements are not kept reachable through the array;
        // capacity stays the same.
        for (int i = 0; i < size; i++) {
            content[i] = null;
        }
        this.size = 0;
    }

    public final boolean contains(T element) {
        int size = this.size;
        if (size > 0) {
            int index = 0;
            while (!Equality.areEqual(this.content[index], element)) {
                index++;
                if (index >= size) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int indexOf(Object element) {
        Object[] content = this.content;
        int s = this.size;
        for (int i = 0; i < s; i++) {
            if (Equality.areEqual(element, content[i])) {
                return i;
            }
        }
        return -1;
    }

    public final boolean remove(T element) {
        // Only the first element equal to the argument is removed.
        int index = indexOf(element);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public final T removeAt(int index) {
        Object[] cont = this.content;
        Object result = cont[index];
        int length = this.size;
        if (index != length - 1) {
            int i = index + 1;
            System.arraycopy(cont, i, cont, index, length - i);
        }
        // The last live slot is nulled after the left shift, so no stale reference stays beyond
        // size.
        cont[--this.size] = null;
        return (T) result;
    }

    public final void removeRange(int start, int end) {
        if (end <= start) {
            return;
        }
        int length = this.size;
        // Example: with size 6, removing [1, 3) moves slots 3..5 to 1..3, gives newSize 4 and
        // nulls slots 4 and 5. When end ≤ start, nothing changes.
        if (end < length) {
            Object[] cont = this.content;
            System.arraycopy(cont, end, cont, start, length - end);
        }
        int oldSize = this.size;
        int newSize = oldSize - (end - start);
        int last = oldSize - 1;
        if (newSize <= last) {
            int idx = newSize;
            while (true) {
                this.content[idx] = null;
                if (idx == last) {
                    break;
                }
                idx++;
            }
        }
        this.size = newSize;
    }

    public final void ensureCapacity(int neededCapacity) {
        Object[] old = this.content;
        int oldSize = old.length;
        // Capacity at least doubles: length 4 needing 5 becomes 8, while an empty array needing 3
        // becomes 3 because doubling 0 gives 0.
        Object[] copy = new Object[Math.max(neededCapacity, oldSize * 2)];
        System.arraycopy(old, 0, copy, 0, oldSize);
        this.content = copy;
    }
}
