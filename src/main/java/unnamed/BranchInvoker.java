/*
 * Turns a two-argument callback into a call to ActionRunner.run with the stored callback, the
 * first argument cast to Composer and the value from TextAndFontUtils.mixBits(7). Both switch
 * paths make that same call and return Unit.INSTANCE.
 */
package unnamed;

public final class BranchInvoker implements TwoArgCallback {
   // Selects which branch invoke() takes
   public final byte variant;
   public final ActionRunner runner;
   public final ActionCallback callback;

   public BranchInvoker(ActionRunner runner, ActionCallback callback, int changed, byte variant) {
      this.variant = variant;
      this.runner = runner;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      // Any byte other than 0 falls to the default branch together with 1.
      switch(this.variant) {
      case 0:
         this.runner.run(this.callback, (Composer)composer, TextAndFontUtils.mixBits(7));
         result = Unit.INSTANCE;
         break;
      case 1:
      default:
         this.runner.run(this.callback, (Composer)composer, TextAndFontUtils.mixBits(7));
         result = Unit.INSTANCE;
      }

      return result;
   }
}
