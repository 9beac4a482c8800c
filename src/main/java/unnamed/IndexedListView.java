/*
 * Read-only list view in one of two modes, chosen by the constructor. Mode 0 exposes the groups of
 * ig1's a field, with null groups read as empty strings. Mode 1 presents a List in reverse order.
 * The size comes from a(), and the other list methods forward to m0 unless a mode needs different
 * behavior.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class IndexedListView extends m0 {
   public final byte mode;
   public final Object source;

   public IndexedListView(ig1 source) {
      this.mode = 0;
      super(0);
      this.source = source;
   }

   public IndexedListView(List source) {
      this.mode = 1;
      super(0);
      this.source = source;
   }

   @Override
   public boolean contains(Object o) {
      switch (this.mode) {
         case 0:
            // Non-strings cannot be group values, so they are rejected without a search.
            return !(o instanceof String) ? false : super.contains((String) o);
         default:
            return super.contains(o);
      }
   }

   @Override
   public final Object get(int index) {
      byte mode = this.mode;
      Object source = this.source;
      switch (mode) {
         case 0: {
            String group = ((ig1) source).a.group(index);
            return group == null ? "" : group;
         }
         default: {
            // Reversed view over the source list
            List list = (List) source;
            // Indices below 0 or above ou.L(this) are rejected, with the range shown in the
            // message. An accepted index reads list at ou.L(this) minus index.
            if (index < 0 || index > ou.L(this)) {
               throw new IndexOutOfBoundsException("Element index " + index + " must be in range ["
                     + new x11(0, ou.L(this), 1) + "].");
            }
            return list.get(ou.L(this) - index);
         }
      }
   }

   @Override
   public int indexOf(Object o) {
      switch (this.mode) {
         case 0:
            // Returns -1 for non-strings, matching the check in contains.
            return !(o instanceof String) ? -1 : super.indexOf((String) o);
         default:
            return super.indexOf(o);
      }
   }

   @Override
   public Iterator iterator() {
      switch (this.mode) {
         case 1:
            // Mode 1 iterates with k62 over this view rather than with m0's iterator, starting at
            // 0.
            return new k62(this, 0);
         default:
            return super.iterator();
      }
   }

   @Override
   public int lastIndexOf(Object o) {
      switch (this.mode) {
         case 0:
            return !(o instanceof String) ? -1 : super.lastIndexOf((String) o);
         default:
            return super.lastIndexOf(o);
      }
   }

   @Override
   public ListIterator listIterator() {
      switch (this.mode) {
         case 1:
            return new k62(this, 0);
         default:
            return super.listIterator();
      }
   }

   @Override
   public ListIterator listIterator(int index) {
      switch (this.mode) {
         case 1:
            // Starts the k62 iterator at the requested index.
            return new k62(this, index);
         default:
            return super.listIterator(index);
      }
   }

   @Override
   public final int a() {
      byte mode = this.mode;
      Object source = this.source;
      switch (mode) {
         case 0:
            return ((ig1) source).a.groupCount() + 1;
         default:
            return ((List) source).size();
      }
   }
}
