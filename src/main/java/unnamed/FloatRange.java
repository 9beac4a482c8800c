/*
 * A float span with minimum, maximum and direction-dependent start and end.
 */
package unnamed;

public interface FloatRange {

   float measureStart(LayoutDirection direction);
   float measureEnd(LayoutDirection direction);
   float getMinimum();
   float getMaximum();
}
