/*
 * Captures the arguments of one of six composable screens so the composition can call that screen
 * again with the same inputs. Each constructor puts its arguments into six untyped slots, plus the
 * enabled flag and the changed bits, and sets a tag in state. invoke switches on that tag, casts
 * the slots back to the parameter types and calls the matching composable with the supplied
 * composer. Which slot a parameter lands in follows no fixed pattern, so each constructor and its
 * invoke case have to be kept in step.
 */
package unnamed;

import java.util.List;

public final class RecomposeBlock implements ContentFunction {
   /**
    * Untyped slots whose meaning depends entirely on state; invoke casts them back to the types
    * the matching constructor took.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final boolean enabled;
   /**
    * The caller's changed bits as given; invoke sets bit 0 on them before passing them on.
    */
   public final int changed;
   /**
    * Tag from 0 to 5, set only by the constructors; tags 0 to 4 have their own case in invoke, and
    * 5 reaches the default branch.
    */
   public final byte state;

   /**
    * Tag 0: the view model goes into sixth rather than in parameter order, and case 0 reads it
    * back from there.
    */
   public RecomposeBlock(MutableState first, MutableState second, MutableState third, CalbeNexViewModel viewModel, MutableState fourth, boolean enabled, MutableState fifth, int changed) {
      this.state = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.sixth = viewModel;
      this.fourth = fourth;
      this.enabled = enabled;
      this.fifth = fifth;
      this.changed = changed;
   }

   public RecomposeBlock(ComposableLambda first, ComposableLambda second, ComposableLambda third, ContentFunction fourth, boolean enabled, ActionCallback fifth, ActionCallback sixth, int changed) {
      this.state = 3;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.enabled = enabled;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
   }

   /**
    * Tag 5 has no explicit case and is handled by the default branch, so any new tag needs its own
    * case above default.
    */
   public RecomposeBlock(SettingsState first, Modifier2 second, boolean enabled, ProfileDurations third, CoroutineScope fourth, ComposableLambda fifth, ComposableLambda sixth, int changed) {
      this.state = 5;
      this.first = first;
      this.second = second;
      this.enabled = enabled;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
   }

   public RecomposeBlock(FilterState first, ActionCallback second, ToggleCallback third, ToggleCallback fourth, Modifier2 fifth, boolean enabled, LayoutSpec sixth, int changed) {
      this.state = 1;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.enabled = enabled;
      this.sixth = sixth;
      this.changed = changed;
   }

   /**
    * Tag 2: the list and the two strings fill the first three slots, and the modifier goes last
    * into sixth.
    */
   public RecomposeBlock(List first, String second, String third, boolean enabled, ActionBlock fourth, ActionBlock fifth, Modifier2 sixth, int changed) {
      this.state = 2;
      this.first = first;
      this.second = second;
      this.third = third;
      this.enabled = enabled;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.changed = changed;
   }

   /**
    * Tag 4: the view model again sits in sixth, while the three later callbacks fill third to
    * fifth.
    */
   public RecomposeBlock(ActionCallback first, ActionCallback second, CalbeNexViewModel viewModel, boolean enabled, ActionCallback third, ActionCallback fourth, ActionCallback fifth, int changed) {
      this.state = 4;
      this.first = first;
      this.second = second;
      this.sixth = viewModel;
      this.enabled = enabled;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composer, Object changedArg) {
      // Each branch passes the stored changed value with bit 0 set through updateChangedFlags; for
      // example a stored 6 becomes 7 before that call. A cast that disagrees with what the
      // constructor stored would throw ClassCastException.
      switch(this.state) {
      case 0:
         RecordCodec.ShowMessageItem((MutableState)this.first, (MutableState)this.second, (MutableState)this.third, (CalbeNexViewModel)this.sixth, (MutableState)this.fourth, this.enabled, (MutableState)this.fifth, (Composer)composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 1:
         ComposeLibrary.ShowFilterPanel((FilterState)this.first, (ActionCallback)this.second, (ToggleCallback)this.third, (ToggleCallback)this.fourth, (Modifier2)this.fifth, this.enabled, (LayoutSpec)this.sixth, (Composer)composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 2:
         RecordCodec.ShowContactsScreen((List)this.first, (String)this.second, (String)this.third, this.enabled, (ActionBlock)this.fourth, (ActionBlock)this.fifth, (Modifier2)this.sixth, (Composer)composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 3:
         ComposeMenus.ShowMenu((ComposableLambda)this.first, (ComposableLambda)this.second, (ComposableLambda)this.third, (ContentFunction)this.fourth, this.enabled, (ActionCallback)this.fifth, (ActionCallback)this.sixth, (Composer)composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      case 4:
         UiComposables.MainScreenContent((ActionCallback)this.first, (ActionCallback)this.second, (CalbeNexViewModel)this.sixth, this.enabled, (ActionCallback)this.third, (ActionCallback)this.fourth, (ActionCallback)this.fifth, (Composer)composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      default:
         SettingsHost.ShowSettingsPanel((SettingsState)this.first, (Modifier2)this.second, this.enabled, (ProfileDurations)this.third, (CoroutineScope)this.fourth, (ComposableLambda)this.fifth, (ComposableLambda)this.sixth, (Composer)composer, RecomposeFlags.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
   }
}
