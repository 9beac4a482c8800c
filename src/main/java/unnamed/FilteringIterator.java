/*
 * Lazily walks the upstream iterator of a FilteredSequence and yields only elements whose
 * predicate result equals the sequence's expected flag. hasNext and next share a three-valued
 * state: -1 means no look-ahead yet, 1 means nextItem holds a match, and 0 means upstream is
 * exhausted. Each next consumes the held item and resets the state, so the following query looks
 * ahead again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, MarkedIterable {

    public Object nextItem;
    public int state = -1;
    public final Iterator iterator;
    public final FilteredSequence source;

    public FilteringIterator(FilteredSequence sequence) {
        this.source = sequence;
        this.iterator = sequence.upstream.iterator();
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == -1) {
            advance();
        }
        if (state == 0) {
            Assertions.failNoSuchElement();
            return null;
        }
        Object result = nextItem;
        // Clearing the slot drops the iterator's reference to the returned element.
        nextItem = null;
        state = -1;
        return result;
    }

    public final void advance() {
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Boolean) source.predicate.invoke(next)).booleanValue()
                    == source.expected) {
                nextItem = next;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }
}
