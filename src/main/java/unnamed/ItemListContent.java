/*
 * Renders one list row. invoke receives an item scope, a position, a Composer and changed flags,
 * looks up the record at that position in items and emits a status banner for it. The seventeen
 * constructor arguments are stored once and mostly forwarded. Some go into a remembered
 * MessageAction used as the banner's action, and the rest into a cached ContentLambda3 that
 * supplies the row content. Whether the banner is enabled depends on readOnly and busyState.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ItemListContent implements Function4 {
    public final List items;
    public final String title;
    public final String subtitle;
    public final boolean readOnly;
    public final CalbeNexViewModel viewModel;
    public final Context context;
    public final StateSource busyState;
    public final MutableState selectionState;
    public final List attachments;
    public final ActionBlock onAction;
    public final ContentFunction itemContent;
    public final ActionBlock onSecondaryAction;
    public final StateSource expandedState;
    public final StateSource draftState;
    public final StateSource filterState;
    public final MutableState focusState;
    public final MutableState dialogState;

    public ItemListContent(
            List items, String title, String subtitle, boolean readOnly,
            CalbeNexViewModel viewModel, Context context,
            StateSource busyState, MutableState selectionState,
            List attachments, ActionBlock onAction,
            ContentFunction itemContent, ActionBlock onSecondaryAction,
            StateSource expandedState, StateSource draftState,
            StateSource filterState, MutableState focusState,
            MutableState dialogState) {
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.readOnly = readOnly;
        this.viewModel = viewModel;
        this.context = context;
        this.busyState = busyState;
        this.selectionState = selectionState;
        this.attachments = attachments;
        this.onAction = onAction;
        this.itemContent = itemContent;
        this.onSecondaryAction = onSecondaryAction;
        this.expandedState = expandedState;
        this.draftState = draftState;
        this.filterState = filterState;
        this.focusState = focusState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(
            Object scope,
            Object key,
            Object composer,
            Object changed) {
        ItemScope itemScope = (ItemScope) scope;
        int position = ((Number) key).intValue();
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        int flags;
        // When the bits under mask 6 are clear, the scope's change state is computed here: 4 if
        // the composer reports a change, otherwise 2, OR'd into the incoming flags. When those
        // bits are set, the incoming flags are used as they are.
        if ((changedFlags & 6) == 0) {
            flags = (composer2.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // The position is handled the same way under mask 0x30, adding 32 if it changed and 16 if
        // not. For example, incoming 0 with an unchanged scope and position gives 2 | 16 = 18.
        if ((changedFlags & 0x30) == 0) {
            flags |= composer2.changedInt(position) ? 32 : 16;
        }
        // The second argument is false only when the bits under 0x93 equal exactly 146. With flags
        // 18, 18 & 0x93 is 18, so it is true.
        if (composer2.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            // List.get throws for a position outside items, and the element must be a
            // MessageRecord.
            MessageRecord record = (MessageRecord) items.get(position);
            composer2.startReplaceableGroup(-54979738);
            // The banner is enabled only when the list is not read-only and busyState reads false.
            boolean enabled = !this.readOnly && !ComposeUiUtils.readBooleanValue(this.busyState);
            CalbeNexViewModel viewModel = this.viewModel;
            // The bitwise | makes all three changedInstance calls run on every pass instead of
            // stopping at the first true. The action is rebuilt when any of the three instances
            // changed or the slot is still empty. Otherwise the MessageAction stored on an earlier
            // pass is reused.
            boolean keysChanged = composer2.changedInstance(viewModel) | composer2.changedInstance(record);
            Context context = this.context;
            boolean invalid = keysChanged | composer2.changedInstance(context);
            Object remembered = composer2.nextSlot();
            if (invalid || remembered == ComposerConstants.EMPTY) {
                remembered = new MessageAction(viewModel, record, context, this.selectionState);
                composer2.updateRememberedValue(remembered);
            }
            ActionBlock action = (ActionBlock) remembered;
            // The row content is handed over with a fixed key. rememberCachedValue decides whether
            // the new ContentLambda3 or an earlier one is used.
            ComposableLambda rowContent = UiHelpers.rememberCachedValue(
                    -1287473944,
                    new ContentLambda3(
                            record, position,
                            this.attachments, this.context,
                            this.readOnly, this.onAction,
                            this.viewModel, this.itemContent,
                            this.onSecondaryAction, this.busyState,
                            this.expandedState, this.draftState,
                            this.filterState, this.focusState,
                            this.selectionState, this.dialogState),
                    composer2);
            AppUtilsKt.ShowStatusBanner(
                    this.title, this.subtitle,
                    enabled, action,
                    rowContent, composer2, 24630);
            // Closes the group opened before the remembered action, so the start and end calls
            // stay paired on this branch.
            composer2.endReplaceableGroup(false);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
