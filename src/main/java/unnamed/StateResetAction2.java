/*
 * Acts as a no-argument callback over a ControllerState. Variant 0 returns the state unchanged;
 * any other variant resets the flags, group flags, color, scales, text cache, position and
 * counter, then returns Unit.INSTANCE.
 */
package unnamed;

public final class StateResetAction2 extends Lambda implements ActionCallback {
   // Selects which branch invoke() takes
   public final byte variant;
   public final ControllerState state;

   public StateResetAction2(ControllerState state, byte variant) {
      this.variant = variant;
      this.state = state;
      // The 0 given to Lambda is the arity, which matches the no-argument invoke.
      super(0);
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.variant) {
      case 0:
         // Hands back the state object itself and changes nothing.
         result = this.state;
         break;
      case 1:
      default:
         // Put every part of the state back to its initial values
         this.state.flagState.setValue(false);
         // Called in addition to setting flagState, so that both the stored value and whatever
         // applyFlag updates are reset.
         this.state.applyFlag(false);
         GroupState group = this.state.groupState;
         ((ValueHolder)group.firstFlag).setValue(false);
         ((ValueHolder)group.secondFlag).setValue(false);
         ((ValueHolder)group.thirdFlag).setValue(false);
         ((ValueHolder)group.fourthFlag).setValue(false);
         this.state.color = ColorPreset.DEFAULT;
         this.state.primaryScale = 1.0F;
         this.state.secondaryScale = 1.0F;
         TextCache cache = this.state.textCache;
         // A null cache is skipped. Otherwise the array keeps its length, but every slot is
         // cleared and size drops to 0, leaving it empty.
         if (cache != null) {
            CacheEntry[] entries = cache.entries;
            PduUtils.fill(0, entries.length, null, entries);
            cache.size = 0;
         }

         this.state.position = ControllerDefaults.INITIAL;
         this.state.counter = 0L;
         result = Unit.INSTANCE;
      }

      return result;
   }
}
