/*
 * Growable stack of ints in an array that doubles when full; size counts the used slots, and data
 * may be longer. Besides single push, pop and peek, it stores fixed-size records: pushQuad appends
 * four values and pushTriple three. sortTriples with swapTriples orders a run of three-int records
 * in place, so callers must keep record offsets aligned.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        int[] data = new int[10];
        this.data = data;
    }

    /**
     * Reads the top without removing it; on an empty stack top is -1 and defaultValue comes back
     * unchanged.
     */
    public int peekOrDefault(int defaultValue) {
        int size = this.size;
        int top = size - 1;
        if (top >= 0) {
            defaultValue = this.data[top];
        }
        return defaultValue;
    }

    /**
     * Needs size > 0: size is lowered before the read, so on an empty stack it becomes -1 and
     * reading index -1 throws ArrayIndexOutOfBoundsException.
     */
    public int pop() {
        int[] values = this.data;
        int top = this.size - 1;
        this.size = top;
        return values[top];
    }

    /**
     * Doubles only when full, e.g. the 11th push into a default stack grows 10 slots to 20.
     */
    public void push(int value) {
        int[] values = this.data;
        int size = this.size;
        if (size >= values.length) {
            int length = values.length;
            int[] copyOf = Arrays.copyOf(values, length * 2);
            this.data = copyOf;
        }
        int[] current = this.data;
        int index = this.size;
        this.size = index + 1;
        current[index] = value;
    }

    /**
     * Grows once by doubling when size + 4 reaches the length; with size 6 and length 10, newSize
     * 10 triggers growth to 20 before indices 6 to 9 are written.
     */
    public final void pushQuad(int first, int second, int third, int fourth) {
        int[] values = this.data;
        int newSize = this.size + 4;
        if (newSize >= values.length) {
            int length = values.length;
            int[] copyOf = Arrays.copyOf(values, length * 2);
            this.data = copyOf;
        }
        int[] current = this.data;
        int index = this.size;
        current[index] = first;
        current[index + 1] = second;
        current[index + 2] = third;
        current[index + 3] = fourth;
        this.size = newSize;
    }

    // Pushes (first + offset, second + offset, offset).
    public final void pushTriple(int first, int second, int offset) {
        int[] values = this.data;
        int newSize = this.size + 3;
        // Same one-time doubling check as pushQuad, for 3 slots.
        if (newSize >= values.length) {
            int length = values.length;
            int[] copyOf = Arrays.copyOf(values, length * 2);
            this.data = copyOf;
        }
        int[] current = this.data;
        int index = this.size;
        current[index] = first + offset;
        current[index + 1] = second + offset;
        current[index + 2] = offset;
        this.size = newSize;
    }

    // Quicksorts the triples starting at offsets from..to (inclusive) by first, then second value.
    public final void sortTriples(int from, int to) {
        // from and to must be record offsets a multiple of 3 apart; recursion stops when a range
        // holds one record or none.
        if (from < to) {
            int last = from - 3;
            for (int index = from; index < to; index += 3) {
                int[] values = this.data;
                int value = values[index];
                int pivot = values[to];
                if (value < pivot || (value == pivot && values[index + 1] <= values[to + 1])) {
                    last += 3;
                    swapTriples(last, index);
                }
            }
            // The record at to is the pivot, and each earlier record not greater than it moved up
            // to last. With first values 5, 1, 3 at offsets 0, 3, 6, only 1 moves, to offset 0,
            // then the pivot swaps to offset 3, giving 1, 3, 5. The third value never decides
            // order but moves with its record.
            int pivotIndex = last + 3;
            swapTriples(pivotIndex, to);
            sortTriples(from, pivotIndex - 3);
            sortTriples(pivotIndex + 3, to);
        }
    }

    /**
     * The offsets must be equal or at least 3 apart, or the two records overlap.
     */
    public final void swapTriples(int first, int second) {
        int[] values = this.data;
        int temp = values[first];
        values[first] = values[second];
        values[second] = temp;
        int firstMiddle = first + 1;
        int secondMiddle = second + 1;
        int tempMiddle = values[firstMiddle];
        values[firstMiddle] = values[secondMiddle];
        values[secondMiddle] = tempMiddle;
        int firstLast = first + 2;
        int secondLast = second + 2;
        int tempLast = values[firstLast];
        values[firstLast] = values[secondLast];
        values[secondLast] = tempLast;
    }

    public IntStack(int capacity) {
        int[] data = new int[capacity];
        this.data = data;
    }
}
