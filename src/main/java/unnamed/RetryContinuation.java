/*
 * Resumes a suspended call. resume stores the result, sets the sign bit of signFlags, then calls
 * owner.invokeSuspend again with itself as continuation and returns its result.
 */
package unnamed;

public final class RetryContinuation extends BaseNode {
   public ContinuationState continuation;
   public Object value;
   public int signFlags;
   public final SuspendOwner owner;

   public RetryContinuation(SuspendOwner $owner, Continuation continuation) {
      super(continuation);
      this.owner = $owner;
   }

   @Override
   public final Object resume(Object result) {
      this.value = result;
      this.signFlags |= Integer.MIN_VALUE;
      return this.owner.invokeSuspend(0L, null, this);
   }
}
