/*
 * A two-argument suspend lambda that takes a ShapeHolder, reads its shape and returns whatever the
 * content block gives for that shape. invoke makes a new instance through create, which stores the
 * holder in receiver, and then runs invokeSuspend on that copy with Unit. kind only decides which
 * kind the copy gets: 0 stays 0 and any other value becomes 1. Both kinds behave identically in
 * every method.
 */
package unnamed;

public final class MappingCoroutine extends SuspendLambda implements ContentFunction {
   /**
    * create sets this on the new copy, and invokeSuspend reads it, so it must be set before
    * invokeSuspend runs on an instance.
    */
   public Object receiver;
   public final byte kind;
   public final ActionBlock content;

   public MappingCoroutine(Continuation completion, ActionBlock content, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ShapeHolder holder = (ShapeHolder) o;
      Continuation completion = (Continuation) o1;
      switch (kind) {
         case 0:
            return ((MappingCoroutine) this.create(completion, holder)).invokeSuspend(unit);
         default:
            return ((MappingCoroutine) this.create(completion, holder)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      byte kind = this.kind;
      ActionBlock content = this.content;
      switch (kind) {
         case 0: {
            MappingCoroutine coroutine = new MappingCoroutine(completion, content, (byte) 0);
            coroutine.receiver = value;
            return coroutine;
         }
         default: {
            MappingCoroutine coroutine = new MappingCoroutine(completion, content, (byte) 1);
            coroutine.receiver = value;
            return coroutine;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object o) {
      byte kind = this.kind;
      ActionBlock content = this.content;
      switch (kind) {
         case 0: {
            // A failure passed in as the result is rethrown before any shape is read.
            ResultsKt.throwOnFailure(o);
            // The receiver is cast to ShapeHolder and then to ShapeProvider, so it must be both or
            // a ClassCastException is thrown.
            final ShapeHolder receiver = (ShapeHolder) this.receiver;
            return content.invoke(((ShapeProvider) receiver).getShape());
         }
         default: {
            ResultsKt.throwOnFailure(o);
            final ShapeHolder receiver2 = (ShapeHolder) this.receiver;
            return content.invoke(((ShapeProvider) receiver2).getShape());
         }
      }
   }
}
