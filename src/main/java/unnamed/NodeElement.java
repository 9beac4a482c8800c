/*
 * Modifier element holding a factory, a flag, an inspector and a key. It copies the first three
 * into a jf3 node both when creating it in f and when updating it in g. Equality and hash use the
 * factory, the flag and the key but not the inspector, so elements that differ only in inspector
 * compare equal.
 */
package unnamed;

final class NodeElement extends xk1 {
   public final we0 factory;
   public final boolean flag;
   public final et0 inspector;
   public final Object key;

   public NodeElement(we0 factory, boolean flag, et0 inspector, Object key) {
      this.factory = factory;
      this.flag = flag;
      this.inspector = inspector;
      this.key = key;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && NodeElement.class == o.getClass()) {
         NodeElement other = (NodeElement) o;
         // The factory is compared by reference, not with equals.
         if (this.factory != other.factory) {
            return false;
         } else if (this.flag != other.flag) {
            return false;
         } else {
            return this.key.equals(other.key);
         }
      } else {
         return false;
      }
   }

   @Override
   public final rk1 f() {
      jf3 node = new jf3();
      node.s = this.factory;
      node.t = this.flag;
      node.u = this.inspector;
      return node;
   }

   @Override
   public final void g(rk1 rk) {
      jf3 node = (jf3) rk;
      node.s = this.factory;
      node.t = this.flag;
      node.u = this.inspector;
   }

   @Override
   public final int hashCode() {
      // The inspector lambda is left out, as in equals
      int hash = ConvenienceUtils.hashBoolean(this.factory.hashCode() * 31, 31, this.flag);
      return this.key.hashCode() + hash;
   }
}
