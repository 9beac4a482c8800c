/*
 * Keeps the state of one suspended call across resumptions: a label, the last result and
 * references read back later. Resuming re-enters CoroutineOwner.continueWith with this object.
 */
package unnamed;

public final class SuspendContinuation4 extends BaseNode {
   public int label;
   public Object result;
   public CoroutineOwner owner;
   public FailedCountRef first;
   public SecondRef second;
   public ThirdRef third;
   public FailedCountRef fourth;


   public SuspendContinuation4(ResumeHandle completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label while keeping its lower bits, then passes this object back in.
      this.label |= Integer.MIN_VALUE;
      return CoroutineOwner.continueWith(null, null, null, null, null, 0L, this);
   }
}
