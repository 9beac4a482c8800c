/*
 * Resumes BackupExporter.exportBlockedList by storing the resumed value and re-entering that
 * method with null arguments and this continuation.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;

public final class BubbleContinuation extends BaseNode {
   public Context context;
   public String key;
   public BackupReader store;
   public Object value;
   public int label;
   public final BackupExporter source;

   public BubbleContinuation(BackupExporter source, BaseNode completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      // Sets the sign bit of label, the usual Kotlin coroutine marker that lets the callee see
      // this as a resumption.
      this.label |= Integer.MIN_VALUE;
      Serializable result = this.source.exportBlockedList(null, null, this);
      // The suspension marker passes through unchanged; any other result is wrapped in e62.
      return result == s90.COROUTINE_SUSPENDED ? result : new e62(result);
   }
}
