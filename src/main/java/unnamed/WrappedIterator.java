/*
 * Read-only iterator that works in one of three ways depending on kind. Kind 0 steps through an
 * IndexedCollection by position, kind 1 steps through an Object array, and any other kind passes
 * through at most a fixed number of elements from a wrapped iterator. index is the position for
 * the first two kinds and a countdown of remaining elements for the last. remove always throws.
 */
package unnamed;

import java.util.Iterator;

public class WrappedIterator implements Iterator, MarkedIterable {

    public final byte kind;
    public final Object source;
    /**
     * A position for kinds 0 and 1, and the number of elements still allowed for other kinds. It
     * starts at 0 unless a LimitedSequence supplies it.
     */
    public int index;

    /**
     * Leaves index at 0, so iteration begins at the first element. Given a kind other than 0 or 1,
     * hasNext is false at once.
     */
    public WrappedIterator(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    public WrappedIterator(LimitedSequence limitedSequence) {
        this.kind = (byte) 2;
        // start becomes the countdown. Example: start 3 over ten items yields only the first
        // three.
        this.index = limitedSequence.start;
        this.source = limitedSequence.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case (byte) 0:
                if (this.index < ((IndexedCollection) this.source).size()) {
                    return true;
                } else {
                    return false;

                }
            case (byte) 1:
                if (this.index < ((Object[]) this.source).length) {
                    return true;
                } else {
                    return false;

                }

            default:
                // the remaining count must be positive as well as the wrapped iterator having more
                if (this.index > 0 && ((Iterator) this.source).hasNext()) {
                    return true;
                } else {
                    return false;

                }

        }
    }

    @Override
    public final Object next()
    {
        int index;
        Object item;
        switch (this.kind) {
            case (byte) 0:
                if (this.hasNext()) {
                    // Checks hasNext first, and calls ExhaustiveFallback.fail when the collection
                    // is exhausted.
                    item = ((IndexedCollection) this.source).get(this.index++);
                } else {
                    ExhaustiveFallback.fail();
                    item = null;
                }

                return item;
            case (byte) 1:
                try {
                    // Relies on the array bounds check instead of hasNext. On overflow it steps
                    // index back, so later calls stay at the array length, reports the message and
                    // returns null.
                    item = ((Object[]) this.source)[this.index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    --this.index;
                    ErrorReporter.report(e.getMessage());
                    item = null;
                }

                return item;
            default:
                // Only the countdown is checked here, so when the wrapped iterator runs out first,
                // its own next behavior applies.
                if (this.index != 0) {
                    index = this.index;
                    this.index = index - 1;
                    item = ((Iterator) this.source).next();
                } else {
                    ExhaustiveFallback.fail();
                    item = null;
                }

                return item;
        }

    }

    @Override
    public final void remove() {
        switch(this.kind) {
            case (byte) 0:
                // Every kind rejects removal with the same exception.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case (byte) 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

    }
}
