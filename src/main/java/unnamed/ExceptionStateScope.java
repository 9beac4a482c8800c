/*
 * Pairs a StateScope with a Throwable and forwards every lookup, fold and combination to the
 * delegate. Because plus and minusKey return the delegate's own results, the wrapper and its cause
 * are dropped from any scope they produce.
 */
package unnamed;

public final class ExceptionStateScope implements StateScope {
   public final StateScope delegate;
   public final Throwable cause;

   public ExceptionStateScope(StateScope delegate, Throwable cause) {
      this.delegate = delegate;
      this.cause = cause;
   }

   @Override
   public final StateScope plus(StateScope other) {
      return this.delegate.plus(other);
   }

   @Override
   public final StateElement get(StateKey key) {
      return this.delegate.get(key);
   }

   @Override
   public final Object fold(ContentFunction operation, Object initial) {
      return this.delegate.fold(operation, initial);
   }

   @Override
   public final StateScope minusKey(StateKey key) {
      return this.delegate.minusKey(key);
   }
}
