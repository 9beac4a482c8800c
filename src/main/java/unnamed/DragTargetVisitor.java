/*
 * Tree visitor callback whose state byte selects one of three checks against a shared o42 session.
 * State 0 visits jg0 targets. State 1 stops traversal at the first ww0 node whose u flag is set.
 * Any other state clears the session's e flag when a cd2 node holds non-empty text.
 */
package unnamed;

public final class DragTargetVisitor implements at0 {
   public final byte state;
   public final o42 session;

   public DragTargetVisitor(o42 session, byte state) {
      this.state = state;
      this.session = session;
   }

   /**
    * This constructor always uses state 0; owner and target are not kept.
    */
   public DragTargetVisitor(g3 owner, jg0 target, o42 session) {
      this.state = 0;
      this.session = session;
   }

   @Override
   public final Object i(Object o) {
      byte state = this.state;
      w53 action = w53.ContinueTraversal;
      o42 session = this.session;
      switch (state) {
         case 0: {
            jg0 target = (jg0) o;
            // For targets whose r is false, the whole subtree is skipped.
            if (!target.r) {
               action = w53.SkipSubtreeAndContinueTraversal;
            } else {
               if (target.t != null) {
                  // A non-null self reference is reported and then cleared anyway.
                  h01.b("DragAndDropTarget self reference must be null at the start of a drag and drop session");
               }

               target.t = null;
               session.e = session.e;
            }

            return action;
         }
         case 1:
            if (((ww0) o).u) {
               // Clears e and cancels, so no further nodes are visited.
               session.e = false;
               action = w53.CancelTraversal;
            }

            return action;
         default:
            if (((cd2) o).f.a.a.f.length() > 0) {
               session.e = false;
            }

            // Returns unit here rather than a traversal action.
            return a83.a;
      }
   }
}
