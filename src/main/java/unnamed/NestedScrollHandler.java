/*
 * Declares one abstract method taking sizes and an output position array, plus a velocity scale
 * that defaults to zero.
 */
package unnamed;

public interface NestedScrollHandler {

   default float getVelocityScale() {
      return 0.0F;
   }

   void dispatchScroll(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
