/*
 * Static helpers for qh2 sequences. take limits a sequence to n elements. toList and toSet read
 * its iterator to the end, return shared empty or single-element results for zero or one element,
 * and otherwise fill an ArrayList or an insertion-ordered LinkedHashSet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class SequenceHelpers extends SequenceBase {

    public static qh2 take(qh2 sequence, int n) {
        if (n >= 0) {
            // A count of zero returns the empty sequence ik0.a without reading the input. An
            // IndexedSequence applies its own take, and any other sequence is wrapped in a
            // LimitedSequence.
            return n == 0 ? ik0.a : (sequence instanceof IndexedSequence ? ((IndexedSequence) sequence).take(n) : new LimitedSequence(sequence, n));
        }
        // A negative count, such as -1, reaches this call, which builds the message "Requested
        // element count -1 is less than zero."
        ExhaustiveFallback.throwIllegalArgument(ConvenienceUtils.concatWithInt("Requested element count ", n, " is less than zero."));
        return null;
    }

    public static List toList(qh2 sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return ek0.e;
        }
        Object first = it.next();
        if (!it.hasNext()) {
            return ListFactory.listOf(first);
        }
        ArrayList result = new ArrayList();
        result.add(first);
        while (it.hasNext()) {
            result.add(it.next());
        }
        return result;
    }

    public static Set toSet(qh2 sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptySets.INSTANCE;
        }
        Object first = it.next();
        if (!it.hasNext()) {
            return MutableStateFactory.setOf(first);
        }
        // Duplicates are dropped and first-seen order is kept, so the elements b, a, b give {b,
        // a}.
        LinkedHashSet result = new LinkedHashSet();
        result.add(first);
        while (it.hasNext()) {
            result.add(it.next());
        }
        return result;
    }
}
