/*
 * Modifier element. f creates a gh node bound to this element. attachNode creates a c10 deferred
 * once, registers a listener entry under the node's layout node id when the node's r flag is set,
 * and then waits on the deferred. Equality is by identity with a fixed hash, and g does nothing
 * with the node it receives.
 */
package unnamed;

public final class LayoutNodeModifier extends xk1 {
   public gh node;
   public c10 delegate;

   @Override
   public final rk1 f() {
      return new gh(this);
   }

   @Override
   public final int hashCode() {
      return 234;
   }

   @Override
   public final boolean equals(Object o) {
      return o == this;
   }

   @Override
   public final void g(rk1 rk) {
      gh updated = (gh) rk;
   }

   public final Object attachNode(b70 continuation) {
      c10 deferred = this.delegate;
      // Registration happens only on the first call; later calls only wait on the existing
      // deferred.
      if (deferred == null) {
         deferred = new c10(true);
         deferred.S(null);
         this.delegate = deferred;
         gh node = this.node;
         // The entry is registered only when node is set and its r flag is true. Otherwise the
         // deferred is still created and awaited.
         if (node != null && node.r) {
            LayoutNodeModifier owner = node.t;
            q callback = new q(node, owner, (byte) 5);
            e61 layoutNode = vt.X(node);
            int id = layoutNode.f;
            n42 rectManager = ((o6) h61.a(layoutNode)).getRectManager();
            l33 listeners = rectManager.d;
            km1 listenersById = listeners.a;
            k33 entry = new k33(listeners, id, node, callback);
            // Entries that share an id form a chain through d, with the first entry stored in the
            // map.
            Object existing = listenersById.b(id);
            if (existing == null) {
               listenersById.h(id, entry);
               existing = entry;
            }
            // Append the new entry to the end of the chain for this id
            k33 last = (k33) existing;
            if (last != entry) {
               while (true) {
                  k33 next = last.d;
                  if (next == null) {
                     break;
                  }
                  last = next;
               }
               last.d = entry;
            }
            e61 target = vt.X(node.e);
            // A k of -4 is skipped. Otherwise the mask and the OR together force bits 63 and 60 of
            // the word at index+2 to 1 and leave the rest unchanged.
            if (target.k != -4) {
               p8 rects = rectManager.c;
               int index = rectManager.d(target);
               long[] values = (long[]) rects.b;
               int i = index + 2;
               values[i] = values[i] & 0x6fffffffffffffffL | 0x9000000000000000L;
            }
            rectManager.f = true;
            rectManager.j();
            // The node keeps its own entry in s.
            node.s = entry;
         }
      }

      Object result = deferred.i0(continuation);
      // A suspended wait is passed back to the caller; otherwise unit is returned.
      if (result == s90.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return a83.a;
      }
   }
}
