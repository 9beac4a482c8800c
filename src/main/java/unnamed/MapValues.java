/*
 * Exposes the values of an ArrayHashMap as a live collection: size, lookup, clear and removal act
 * directly on the backing map, and iteration walks it through a MapIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValues extends MutableCollectionBase {
   public final ArrayHashMap map;

   public MapValues(ArrayHashMap map) {
      this.map = map;
   }

   @Override
   public final int size() {
      return this.map.size;
   }

   /**
    * Adding is unsupported because a value alone gives no key to store it under.
    */
   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection<?> elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsValue(element);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new MapIterator(this.map, (byte)2);
   }

   @Override
   public final boolean remove(Object element) {
      this.map.checkIsMutable();
      // Only the entry at the single index found is removed, so a value held under several keys
      // needs one call per entry.
      int index = this.map.indexOfValue((Object)element);
      if (index < 0) {
         return false;
      } else {
         this.map.removeEntryAt(index);
         return true;
      }
   }

   @Override
   public final boolean removeAll(Collection<?> elements) {
      // Checked up front so that a read-only map fails even when nothing would be removed.
      this.map.checkIsMutable();
      return super.removeAll(elements);
   }

   @Override
   public final boolean retainAll(Collection<?> elements) {
      this.map.checkIsMutable();
      return super.retainAll(elements);
   }
}
