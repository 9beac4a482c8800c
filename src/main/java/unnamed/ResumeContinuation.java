/*
 * Continuation frame for jh0.e1. On resume it stores the result, sets the sign bit of labelBits
 * and calls e1 with a null first argument and itself.
 */
package unnamed;

public final class ResumeContinuation extends b70 {
   public int labelBits;
   public Object resumeValue;
   public final jh0 owner2;
   public sg0 owner;

   public ResumeContinuation(jh0 receiver, b70 completion) {
      super(completion);
      this.owner2 = receiver;
   }

   @Override
   public final Object r(Object result) {
      this.resumeValue = result;
      this.labelBits = this.labelBits | Integer.MIN_VALUE;
      return this.owner2.e1(null, this);
   }
}
