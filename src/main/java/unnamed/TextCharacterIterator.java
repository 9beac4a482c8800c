/*
 * CharacterIterator over the first endIndex characters of a CharSequence, with a begin index of 0.
 * Character.MAX_VALUE equals CharacterIterator.DONE and is returned at the end position or when a
 * move would leave the range.
 */
package unnamed;

import java.text.CharacterIterator;

public final class TextCharacterIterator implements CharacterIterator {
    public final CharSequence text;
    public int index;
    public final int endIndex;

    public TextCharacterIterator(CharSequence text, int endIndex) {
        this.text = text;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            // CharacterIterator extends Cloneable, so Object.clone succeeds and gives a shallow
            // copy that shares the text but keeps its own index.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        return index == endIndex ? Character.MAX_VALUE : text.charAt(index);
    }

    @Override
    public final char first() {
        index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return endIndex;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final char last() {
        int i = endIndex;
        // An endIndex of 0 means empty text, so the index stays 0 and DONE is returned.
        if (i == 0) {
            index = i;
            return Character.MAX_VALUE;
        }
        index = i - 1;
        return text.charAt(i - 1);
    }

    @Override
    public final char next() {
        int i = index + 1;
        index = i;
        int i2 = endIndex;
        // Moving past the end clamps the index at endIndex: with endIndex 3 and index 2, the index
        // becomes 3 and DONE is returned, as it is on every later call.
        if (i >= i2) {
            index = i2;
            return Character.MAX_VALUE;
        }
        return text.charAt(i);
    }

    @Override
    public final char previous() {
        int i = index;
        // At index 0 it returns DONE and leaves the index unchanged.
        if (i <= 0) {
            return Character.MAX_VALUE;
        }
        index = i - 1;
        return text.charAt(i - 1);
    }

    @Override
    public final char setIndex(int i) {
        // Valid positions run from 0 to endIndex inclusive, and endIndex itself yields DONE.
        if (i <= endIndex && i >= 0) {
            index = i;
            return current();
        }
        ExhaustiveFallback.fail("invalid position");
        return '\0';
    }
}
