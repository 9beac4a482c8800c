/*
 * Stores every argument of a ComposeRenderer.render call so the same render can be issued again
 * through the two-argument callback interface. invoke casts its first argument to Composer,
 * derives the two flag words from the stored ones, forwards all captured values in the same order
 * and returns Unit.INSTANCE.
 */
package unnamed;

public final class ComposeRerunAction implements TwoArgCallback {
   public final float value;
   public final ActionBlock action;
   public final Modifier2 modifier;
   public final boolean enabled;
   public final ActionCallback callback;
   public final ProfileDurations durations;
   public final ScopeHolder scope;
   public final int count;
   public final ComposableSlot firstSlot;
   public final ComposableSlot secondSlot;
   public final ComposeOption option;
   /**
    * Used only as input to the flag word built in invoke, never passed to render directly.
    */
   public final int changedFlags;
   public final int defaultFlags;

   public ComposeRerunAction(float value, ActionBlock action, Modifier2 modifier, boolean enabled, ActionCallback callback, ProfileDurations durations, ScopeHolder scope, int count, ComposableSlot firstSlot, ComposableSlot secondSlot, ComposeOption option, int changedFlags, int defaultFlags) {
      this.value = value;
      this.action = action;
      this.modifier = modifier;
      this.enabled = enabled;
      this.callback = callback;
      this.durations = durations;
      this.scope = scope;
      this.count = count;
      this.firstSlot = firstSlot;
      this.secondSlot = secondSlot;
      this.option = option;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   // Renders again with the captured arguments
   @Override
   public final Object invoke(Object composerArg, Object changed) {
      // A first argument that is not a Composer throws ClassCastException here, before anything is
      // rendered.
      Composer composer = (Composer)composerArg;
      // OR-ing in 1 means bit 0 is always set before mixing; for example a stored 6 becomes 7,
      // while a stored 7 stays 7.
      int changedBits = TextAndFontUtils.mixBits(this.changedFlags | 1);
      int defaultBits = TextAndFontUtils.mixBits(this.defaultFlags);
      // The composer and the two derived flag words go last, after all the captured values, to
      // match render's parameter order.
      ComposeRenderer.render(this.value, this.action, this.modifier, this.enabled, this.callback, this.durations, this.scope, this.count, this.firstSlot, this.secondSlot, this.option, composer, changedBits, defaultBits);
      return Unit.INSTANCE;
   }
}
