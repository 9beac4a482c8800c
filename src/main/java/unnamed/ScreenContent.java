/*
 * Composable content bodies for two screens, picked by a kind fixed in the constructor. Both
 * constructors store their arguments in the same fields, but the fields play different roles: in
 * kind 0, items, item and owner hold extra states and content holds a settings screen; in kind 1,
 * items and content are lists, item is a coroutine scope and owner is the view model. invoke
 * receives the composer and change flags and skips the group when the composer says no work is
 * needed. Otherwise it emits a scaffold whose slots are remembered composable lambdas capturing
 * the stored states.
 */
package unnamed;

import java.util.List;

public final class ScreenContent implements ContentFunction {
    /**
     * 0 selects the settings layout; any other value selects the two-mode layout.
     */
    public final byte kind;
    public final MutableState actionError;
    public final CounterHolder actions;
    public final boolean isRunning;
    public final Object item;
    public final Object items;
    public final ActionCallback onAction;
    public final MutableState openKeywords;
    public final MutableState resetCircularProgressIcon;
    public final MutableState showAddDialog;
    public final MutableState showCircularProgressIcon;
    public final MutableState showLoadingState;
    public final Object content;
    public final Object owner;
    public final MutableState value;

    public ScreenContent(boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, ActionCallback actionCallback, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, CounterHolder counterHolder, MutableState mutableState8, SettingsScreen settingsScreen, MutableState mutableState9, MutableState mutableState10) {
        this.kind = 0;
        this.isRunning = z;
        this.value = mutableState;
        this.showCircularProgressIcon = mutableState2;
        this.actionError = mutableState3;
        this.onAction = actionCallback;
        this.showLoadingState = mutableState4;
        this.resetCircularProgressIcon = mutableState5;
        this.openKeywords = mutableState6;
        this.showAddDialog = mutableState7;
        this.actions = counterHolder;
        this.items = mutableState8;
        this.content = settingsScreen;
        this.item = mutableState9;
        this.owner = mutableState10;
    }

    public ScreenContent(MutableState mutableState, MutableState mutableState2, List list, CoroutineScope2 coroutineScope2, CalbeNexViewModel calbeNexViewModel, MutableState mutableState3, MutableState mutableState4, List list2, ActionCallback actionCallback, boolean z, MutableState mutableState5, CounterHolder counterHolder, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 1;
        this.value = mutableState;
        this.showCircularProgressIcon = mutableState2;
        this.items = list;
        this.item = coroutineScope2;
        this.owner = calbeNexViewModel;
        this.actionError = mutableState3;
        this.showLoadingState = mutableState4;
        this.content = list2;
        this.onAction = actionCallback;
        this.isRunning = z;
        this.resetCircularProgressIcon = mutableState5;
        this.actions = counterHolder;
        this.openKeywords = mutableState6;
        this.showAddDialog = mutableState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MutableState itemsState = (MutableState) this.items;
                SettingsScreen screen = (SettingsScreen) this.content;
                MutableState itemState = (MutableState) this.item;
                MutableState ownerState = (MutableState) this.owner;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Bit 0 of the flags, and whether the low two bits equal 2, decide whether the
                // composer must run the body; when it declines, the whole group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The integer keys give each remembered lambda a stable identity across
                    // recompositions.
                    ContentScaffold.show(ComposableLambda.rememberComposableLambda(-1846359123, new HeaderSlot(this.isRunning, this.value, this.showCircularProgressIcon, this.actionError, (byte) 1), composer), null, ComposableLambda.rememberComposableLambda(-943438545, new FooterSlot(this.isRunning, this.onAction, this.showCircularProgressIcon, this.showLoadingState, (byte) 3), composer), ComposableLambda.rememberComposableLambda(-754361448, new CategoryListContent(this.isRunning, this.actionError, this.value, this.resetCircularProgressIcon, this.showCircularProgressIcon, this.openKeywords, this.showAddDialog, this.actions, itemsState, screen, this.showLoadingState, itemState, ownerState), composer), 0.0f, null, null, composer, 3462, 242);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                List list = (List) this.items;
                CoroutineScope2 scope = (CoroutineScope2) this.item;
                CalbeNexViewModel viewModel = (CalbeNexViewModel) this.owner;
                List contentList = (List) this.content;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
                    // The boolean in value picks one of two scaffolds; each sits in its own
                    // replaceable group with a distinct key, so switching modes replaces the slots
                    // instead of reusing the other mode's state.
                    if ((Boolean) this.value.getValue()) {
                        composer.startReplaceableGroup(693387771);
                        ContentScaffold.show(ComposableLambda.rememberComposableLambda(-1467239811, new ButtonContent(this.showCircularProgressIcon, (byte) 5), composer), null, ComposableLambda.rememberComposableLambda(861740731, new ToggleSlot(this.value, this.showCircularProgressIcon, (byte) 6), composer), ComposableLambda.rememberComposableLambda(1599503922, new ComposeLambda(list, scope, viewModel, this.showCircularProgressIcon, this.actionError, this.value, this.showLoadingState), composer), 0.0f, null, null, composer, 3462, 242);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-393202750);
                        ContentScaffold.show(ComposableLambda.rememberComposableLambda(-1038109818, new PlaceholderSlot(contentList, (byte) 11), composer), null, ComposableLambda.rememberComposableLambda(-432335036, new ActionSlot(this.onAction, (byte) 26), composer), ComposableLambda.rememberComposableLambda(690219131, new ListSlot(this.isRunning, contentList, this.resetCircularProgressIcon, this.actions, this.openKeywords, this.value, this.showAddDialog), composer), 0.0f, null, null, composer, 3462, 242);
                        composer.endReplaceableGroup(false);
                    }
                } else {
                    // Skipping keeps the previously emitted content when nothing needs
                    // recomposing.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
