/*
 * Compose text content that shows a float. Zero renders as "0"; any other value's String.valueOf
 * form goes to xt2.p0 together with ".0", and the result is drawn by HighlightedText.
 */
package unnamed;

public final class BubbleTextLambda implements ContentFunction {
   public final byte mode;
   public final float value;

   public BubbleTextLambda(float value, byte mode) {
      this.mode = mode;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte mode = this.mode;
      // Both cases run identical code, so every mode value gives the same output.
      switch(mode) {
      case 0: {
         xt0 composer = (xt0)composerArg;
         int changed = (Integer)changedArg;
         // When composer.R returns false, composer.U() runs instead of the text; the check uses
         // bit 0 of changed and whether its low two bits equal 2.
         if (composer.R(changed & 1, (changed & 3) != 2)) {
            // Example: value 0.0 shows "0", while value 2.5 passes "2.5" and ".0" to xt2.p0.
            TextAndFontUtils.HighlightedText(this.value != 0.0F ? xt2.p0(String.valueOf(this.value), ".0") : "0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.U();
         }
         return a83.a;
      }
      default: {
         xt0 composer = (xt0)composerArg;
         int changed = (Integer)changedArg;
         if (composer.R(changed & 1, (changed & 3) != 2)) {
            TextAndFontUtils.HighlightedText(this.value != 0.0F ? xt2.p0(String.valueOf(this.value), ".0") : "0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         } else {
            composer.U();
         }
         return a83.a;
      }
      }
   }
}
