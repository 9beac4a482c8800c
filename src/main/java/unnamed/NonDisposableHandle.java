/*
 * Shared no-op handle: dispose does nothing, handleException always returns false, getParent
 * returns null and toString gives a fixed name.
 */
package unnamed;

public final class NonDisposableHandle implements Releasable, ChildHandle {
   /**
    * It holds no state, so this one instance can be reused anywhere.
    */
   public static final NonDisposableHandle NonDisposable = new NonDisposableHandle();

   @Override
   public final void dispose() {
   }

   @Override
   public final boolean handleException(Throwable cause) {
      return false;
   }

   @Override
   public final ParentJob getParent() {
      return null;
   }

   @Override
   public final String toString() {
      return "NonDisposableHandle";
   }
}
