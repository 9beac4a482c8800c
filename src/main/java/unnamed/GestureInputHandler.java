/*
 * Acts as a pointer-input handler that runs a ScopedCallCoroutine built from the scope and
 * callback through ComposeLibrary.run. The coroutine gets tag 0 for variant 0 and tag 1 for any
 * other variant. When run returns COROUTINE_SUSPENDED, that marker goes back to the caller so the
 * coroutine can resume later. Otherwise Unit.INSTANCE is returned.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class GestureInputHandler implements PointerInputEventHandler {
   // Selects which coroutine variant invoke() starts
   public final byte variant;
   public final GestureCallback callback;

   public GestureInputHandler(GestureCallback callback, byte variant) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      Object done = Unit.INSTANCE;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object outcome;
      switch(this.variant) {
      case 0:
         // The coroutine object is built with a null continuation; the caller's continuation goes
         // to ComposeLibrary.run.
         outcome = ComposeLibrary.run(new ScopedCallCoroutine(scope, this.callback, (Continuation)null, (byte)0), continuation);
         if (outcome == suspended) {
            return outcome;
         }

         return done;
      case 1:
      // Bytes other than 0 and 1 land here as well and start tag 1.
      default:
         outcome = ComposeLibrary.run(new ScopedCallCoroutine(scope, this.callback, (Continuation)null, (byte)1), continuation);
         if (outcome == suspended) {
            return outcome;
         } else {
            return done;
         }
      }
   }
}
