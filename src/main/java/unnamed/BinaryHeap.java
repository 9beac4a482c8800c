/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by compareTo, with the
 * smallest at index 0. Each node stores its own slot index, so removeAt can take any position and
 * restore order by moving the last node into the gap. The size lives in a volatile field accessed
 * through UnsafeAccess, and the array starts at 4 slots and doubles when full.
 */
package unnamed;

import java.util.Arrays;

public abstract class BinaryHeap {
    /**
     * Memory offset of _size$volatile, resolved once so getSize and the size updates can use
     * volatile access by offset.
     */
    public static final long SIZE_OFFSET;
    private volatile int _size$volatile = 0;
    public HeapNode[] heap;

    static {
        try {
            SIZE_OFFSET = UnsafeAccess.INSTANCE.objectFieldOffset(BinaryHeap.class.getDeclaredField("_size$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final int getSize() {
        return UnsafeAccess.INSTANCE.getIntVolatile(this, SIZE_OFFSET);
    }

    public final void offer(HeapNode heapNode) {
        // The cast requires every concrete heap to be a NodeHeap; any other subclass fails here
        // with ClassCastException.
        heapNode.setHeap((NodeHeap) this);
        HeapNode[] heapNodeArr = this.heap;
        if (heapNodeArr == null) {
            HeapNode[] heapNodeArr2 = new HeapNode[4];
            this.heap = heapNodeArr2;
            heapNodeArr = heapNodeArr2;
        } else if (getSize() >= heapNodeArr.length) {
            HeapNode[] copyOf = Arrays.copyOf(heapNodeArr, getSize() * 2);
            this.heap = copyOf;
            heapNodeArr = copyOf;
        }
        int size = getSize();
        // The size is raised before the store, so for a moment it counts a slot that is still
        // empty.
        UnsafeAccess.INSTANCE.putIntVolatile(this, SIZE_OFFSET, size + 1);
        heapNodeArr[size] = heapNode;
        heapNode.index = size;
        siftUp(size);
    }

    public final HeapNode removeAt(int i) {
        HeapNode[] heapNodeArr = this.heap;
        // Size drops first, so afterwards getSize() is the index of the last node; removing that
        // last node itself skips the restore block.
        UnsafeAccess.INSTANCE.putIntVolatile(this, SIZE_OFFSET, getSize() - 1);
        // Move the last node into the gap, then sift it up or down.
        restore:
        if (i < getSize()) {
            swap(i, getSize());
            int i2 = (i - 1) / 2;
            if (i > 0) {
                HeapNode heapNode = heapNodeArr[i];
                HeapNode heapNode2 = heapNodeArr[i2];
                if (heapNode.compareTo(heapNode2) < 0) {
                    swap(i, i2);
                    siftUp(i2);
                    break restore;
                }
            }
            while (true) {
                // Children of i sit at 2i+1 and 2i+2, for example 3 and 4 when i is 1; the loop
                // ends once i has no child inside the heap.
                int i3 = (i * 2) + 1;
                if (i3 >= getSize()) {
                    break;
                }
                HeapNode[] heapNodeArr2 = this.heap;
                int i4 = i3 + 1;
                if (i4 < getSize()) {
                    HeapNode heapNode3 = heapNodeArr2[i4];
                    HeapNode heapNode4 = heapNodeArr2[i3];
                    if (heapNode3.compareTo(heapNode4) < 0) {
                        i3 = i4;
                    }
                }
                HeapNode heapNode5 = heapNodeArr2[i];
                HeapNode heapNode6 = heapNodeArr2[i3];
                if (heapNode5.compareTo(heapNode6) > 0) {
                    swap(i, i3);
                    i = i3;
                } else {
                    i = i3;
                    break;
                }
            }
        }
        // The removed node ends in the old last slot; its heap link and index are cleared so it no
        // longer claims a position.
        HeapNode heapNode7 = heapNodeArr[getSize()];
        heapNode7.setHeap(null);
        heapNode7.index = -1;
        heapNodeArr[getSize()] = null;
        return heapNode7;
    }

    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] heapNodeArr = this.heap;
            int i2 = (i - 1) / 2;
            HeapNode heapNode = heapNodeArr[i2];
            HeapNode heapNode2 = heapNodeArr[i];
            // Stops once the parent is less than or equal, so equal keys are never swapped.
            if (heapNode.compareTo(heapNode2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    public final void swap(int i, int i2) {
        HeapNode[] heapNodeArr = this.heap;
        HeapNode heapNode = heapNodeArr[i2];
        HeapNode heapNode2 = heapNodeArr[i];
        heapNodeArr[i] = heapNode;
        heapNodeArr[i2] = heapNode2;
        heapNode.index = i;
        heapNode2.index = i2;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchecked; the RuntimeException
        // return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
