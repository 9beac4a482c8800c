/*
 * A two-argument suspend lambda that returns the Choreographer of the thread it runs on. invoke
 * ignores the scope, builds a fresh copy through create and runs invokeSuspend on it with Unit.
 * invokeSuspend first rethrows any failure carried in its result argument.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerLoader extends SuspendLambda implements ContentFunction {

   public ChoreographerLoader(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      CoroutineScope2 scope = (CoroutineScope2) o;
      return ((ChoreographerLoader) this.create((Continuation) o1, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      // The value argument is not used, and the copy always has arity 2.
      return new ChoreographerLoader(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultsKt.throwOnFailure(result);
      return Choreographer.getInstance();
   }
}
