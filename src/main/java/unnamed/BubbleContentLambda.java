/*
 * Compose content lambda that captures a view model, two ActionCallbacks, two ActionBlocks and a
 * flags byte. On invoke it draws the contacts screen with them through RenderContactsScreen and
 * returns a83.a.
 */
package unnamed;

public final class BubbleContentLambda implements ContentFunction {
   public final CalbeNexViewModel state;
   public final ActionCallback start;
   public final ActionCallback end;
   public final ActionBlock onStart;
   public final ActionBlock onEnd;
   public final byte flags;

   public BubbleContentLambda(CalbeNexViewModel state, ActionCallback start, ActionCallback end, ActionBlock onStart, ActionBlock onEnd, int flags) {
      this.state = state;
      this.start = start;
      this.end = end;
      this.onStart = onStart;
      this.onEnd = onEnd;
      this.flags = (byte)flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      xt0 composer = (xt0)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is forced on before the stored flags are mixed.
      int changedFlags = TextAndFontUtils.mixBits(this.flags | 1);
      CalbeNexUiKt.RenderContactsScreen(this.state, this.start, this.end, this.onStart, this.onEnd, composer, changedFlags);
      return a83.a;
   }
}
