/*
 * A path command carrying one x value, passing 3 to PathCommand. Equality uses Float.compare and
 * hashing uses Float.hashCode, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package unnamed;

public final class HorizontalToAction extends PathCommand {
   public final float x;

   public HorizontalToAction(float x) {
      super(3);
      this.x = x;
   }

   @Override
   public final String toString() {
      return "HorizontalTo(x=" + this.x + ")";
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.x);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof HorizontalToAction)) {
         return false;
      } else {
         HorizontalToAction other = (HorizontalToAction)o;
         return Float.compare(this.x, other.x) == 0;
      }
   }
}
