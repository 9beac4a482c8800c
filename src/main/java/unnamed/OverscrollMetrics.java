/*
 * Declares three queries: a float distance, a float velocity and an enabled flag.
 */
package unnamed;

public interface OverscrollMetrics {
   float getDistance();

   boolean isEnabled();

   float getVelocity();
}
