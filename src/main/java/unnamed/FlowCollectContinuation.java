/*
 * Continuation frame for BackupExporter.backupData. r stores the resumed result, sets the sign bit
 * of labelBits and calls backupData again with null arguments and this frame. A result that does
 * not suspend is wrapped in e62.
 */
package unnamed;

public final class FlowCollectContinuation extends b70 {
   public int labelBits;
   public Object value;
   public final BackupExporter source;

   public FlowCollectContinuation(BackupExporter receiver, b70 completion) {
      super(completion);
      this.source = receiver;
   }

   @Override
   public final Object r(Object result) {
      this.value = result;
      this.labelBits = this.labelBits | Integer.MIN_VALUE;
      result = this.source.backupData(null, null, null, null, this);
      return result == s90.COROUTINE_SUSPENDED ? result : new e62(result);
   }
}
