/*
 * Keeps the channel, block, result and label of a suspended TimedOperations.execute call;
 * invokeSuspend stores the resumed result, sets label's sign bit and re-enters execute with this
 * continuation.
 */
package unnamed;

public final class TimedOperationContinuation extends BaseContinuation {
   public ResultChannel channel;
   public ActionBlock block;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return TimedOperations.execute(null, 0L, null, this);
   }

   public TimedOperationContinuation(Continuation completion) {
      super(completion);
   }
}
