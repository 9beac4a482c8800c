/*
 * Continuation frame for MmsAutoRetryWorker.performRetry. On resume it stores the result, sets the
 * sign bit of labelBits and calls performRetry again with itself, returning whatever that returns.
 */
package unnamed;

import com.calbenex.app.mms.MmsAutoRetryWorker;

public final class MmsRetryContinuation extends b70 {
   public int labelBits;
   public Object value;
   public final MmsAutoRetryWorker worker;

   public MmsRetryContinuation(MmsAutoRetryWorker receiver, b70 completion) {
      super(completion);
      this.worker = receiver;
   }

   @Override
   public final Object r(Object result) {
      this.value = result;
      this.labelBits = this.labelBits | Integer.MIN_VALUE;
      return this.worker.performRetry(this);
   }
}
