/*
 * Bundles the view model's two-argument slot callbacks into one class, with the byte id picking a
 * branch of invoke. Ids 0 to 9 treat p0 as the composer: some call a whole screen section directly
 * with a fixed flag value, while 1, 5 and 6 first check the change mask in p1, then remember an
 * action handler and show a scaffold or an icon button. Any other id treats both arguments as ints
 * and pushes them into the view model's state holder. Every branch returns Unit.
 */
package unnamed;

public final class ComposeSlotLambda implements ContentFunction {
    public final byte id;
    public final CalbeNexViewModel viewModel;

    /**
     * Builds the same object as the two-argument form, from the view model and id.
     */
    public ComposeSlotLambda(CalbeNexViewModel calbeNexViewModel, int i, byte b) {
        this(calbeNexViewModel, b);
    }

    public ComposeSlotLambda(CalbeNexViewModel calbeNexViewModel, byte b) {
        this.id = b;
        this.viewModel = calbeNexViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        EmptySlot empty = ComposerCompanion.Empty;
        Unit unit = Unit.INSTANCE;
        CalbeNexViewModel calbeNexViewModel = this.viewModel;
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) p0;
                // Ids 0 and 2 draw the same home content; ids 3 and 4 share one target, and so do
                // ids 7 and 8.
                ComposeDefaults.ComposeHomeContent(calbeNexViewModel, composer, TextAndFontUtils.mixBits(9));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                // Skips when the low two mask bits are exactly 2, e.g. p1 = 2 or 6; values 0, 1
                // and 3 run the body.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changedInstance(calbeNexViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // Handler id 1 is rebuilt only when the view model instance changes or the
                    // slot is still empty.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ViewModelActionHandler(calbeNexViewModel, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    AppUtilsKt.ShowScaffold((ActionCallback) rememberedValue, null, false, null, null, null, SelectionBarIcons.closeIcon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) p0;
                ComposeDefaults.ComposeHomeContent(calbeNexViewModel, composer, TextAndFontUtils.mixBits(9));
                return unit;
            }
            case 3: {
                Composer composer = (Composer) p0;
                RecapIntent.ComposeContent(calbeNexViewModel, composer, TextAndFontUtils.mixBits(9));
                return unit;
            }
            case 4: {
                Composer composer = (Composer) p0;
                RecapIntent.ComposeContent(calbeNexViewModel, composer, TextAndFontUtils.mixBits(9));
                return unit;
            }
            case 5: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changedInstance(calbeNexViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // Same pattern as case 1, but with handler id 5 and the toolbar icon.
                        rememberedValue = new ViewModelActionHandler(calbeNexViewModel, (byte) 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    AppUtilsKt.ShowScaffold((ActionCallback) rememberedValue, null, false, null, null, null, ToolbarContent.toolbarIcon, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changedInstance(calbeNexViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // Handler id 7 here, shown through an icon button instead of a scaffold.
                        rememberedValue = new ViewModelActionHandler(calbeNexViewModel, (byte) 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ToolbarContent.ShowIconButton((ActionCallback) rememberedValue, null, false, null, null, RecapIntent.menuIcon, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) p0;
                LearnedFiltersUi.ComposeFiltersPanel(calbeNexViewModel, composer, TextAndFontUtils.mixBits(9));
                return unit;
            }
            case 8: {
                Composer composer = (Composer) p0;
                LearnedFiltersUi.ComposeFiltersPanel(calbeNexViewModel, composer, TextAndFontUtils.mixBits(9));
                return unit;
            }
            case 9: {
                Composer composer = (Composer) p0;
                // Only id 9 draws the learned-filters section rather than the filters panel.
                LearnedFiltersUi.ComposeLearnedFiltersSection(calbeNexViewModel, composer, TextAndFontUtils.mixBits(9));
                return unit;
            }
            default: {
                // Reached by any id outside 0 to 9, including negatives; both arguments must be
                // Integers or the cast fails.
                int first = (Integer) p0;
                int second = (Integer) p1;
                StateHolder stateFlow = calbeNexViewModel.stateFlow;
                IntPair pair = new IntPair(first, second);
                // Sends both ints as one pair, e.g. p0 = 3 and p1 = 5 become IntPair(3, 5).
                stateFlow.update(null, pair);
                return unit;
            }
        }
    }
}
