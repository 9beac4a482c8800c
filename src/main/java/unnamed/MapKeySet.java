/*
 * Set view over the keys of a kg map, reading keys by index through e and the count from g. Adding
 * is unsupported. clear, remove, removeAll and retainAll change the backing map directly, so the
 * view holds no state of its own. Equality needs the same size and i returning true for the other
 * set. The hash is the sum of the key hash codes.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
   public final kg map;

   public MapKeySet(kg map) {
      this.map = map;
   }

   @Override
   public final boolean add(Object o) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.map.clear();
   }

   @Override
   public final boolean contains(Object o) {
      return this.map.containsKey(o);
   }

   @Override
   public final boolean containsAll(Collection collection) {
      return this.map.i(collection);
   }

   @Override
   public final boolean equals(Object o) {
      kg map = this.map;
      if (this == o) {
         return true;
      }
      if (o instanceof Set) {
         Set set = (Set) o;
         // A set holding nulls or keys of another type may throw during lookup; that case is
         // treated as not equal.
         try {
            if (map.g == set.size() && map.i(set)) {
               return true;
            }
         } catch (NullPointerException | ClassCastException ignored) {
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      xk2 map = this.map;
      int hash = 0;
      // Null keys add 0. For example, keys "a" and null hash to "a".hashCode().
      for (int i = map.g - 1; i >= 0; i--) {
         Object key = map.e(i);
         hash += key == null ? 0 : key.hashCode();
      }
      return hash;
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new gg(this.map, (byte) 0);
   }

   @Override
   public final boolean remove(Object o) {
      xk2 map = this.map;
      // A negative index from c means the key is absent, so nothing is removed.
      int index = map.c(o);
      if (index >= 0) {
         map.f(index);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection collection) {
      return this.map.j(collection);
   }

   @Override
   public final boolean retainAll(Collection collection) {
      xk2 map = this.map;
      int size = map.g;
      // Walking from the end means removing index i leaves the lower indices not yet checked in
      // place.
      for (int i = size - 1; i >= 0; i--) {
         if (!collection.contains(map.e(i))) {
            map.f(i);
         }
      }
      // A change is reported by comparing the count before and after.
      return size != map.g;
   }

   @Override
   public final int size() {
      return this.map.g;
   }

   @Override
   public final Object[] toArray() {
      xk2 map = this.map;
      int size = map.g;
      Object[] result = new Object[size];

      for (int i = 0; i < size; ++i) {
         result[i] = map.e(i);
      }

      return result;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      xk2 map = this.map;
      int size = map.g;
      Object[] result;
      // A too-small array is replaced by a new one of the same component type; a String[0] with 3
      // keys yields a new String[3].
      if (array.length < size) {
         result = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
      } else {
         result = array;
      }

      for (int i = 0; i < size; ++i) {
         result[i] = map.e(i);
      }

      // When the given array is larger, the slot after the last key is set to null, as
      // Collection.toArray requires.
      if (result.length > size) {
         result[size] = null;
      }

      return result;
   }
}
