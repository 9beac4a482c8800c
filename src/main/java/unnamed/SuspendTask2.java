/*
 * Bundles one of several UI actions into a single callback object. Each constructor stores six
 * captured values in generic fields plus a state byte, and invokeSuspend switches on that byte and
 * casts the fields back to the types that branch needs. The same field carries different things in
 * different branches, so a constructor's argument order must match the casts in its case, or a
 * ClassCastException follows. The branches cover backup import, group and MMS send checks, message
 * sharing, scheduling, saved-value registration, sender additions and settings highlighting, and
 * every branch returns Unit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SuspendTask2 implements ActionCallback {

    /**
     * Branch selector read by invokeSuspend. The typed constructors fix it to 1 through 5, and the
     * two constructors with a byte parameter take it from the caller; only they reach branches 0,
     * 6, 7, 8 and the default.
     */
    public final byte state;
    /**
     * The fields are declared Object because each branch reinterprets them; for example, source is
     * a List in branches 1 and 2 but a String in branches 4 and 5.
     */
    public final Object source;
    public final Object config;
    public final Object context;
    public final Object store;
    public final Object callback;
    public final Object flag;

    /**
     * State 3: source is the dismiss callback, config the message, and callback the map handed to
     * sharing.
     */
    public SuspendTask2(ActionCallback source, MessageRecord config, CalbeNexViewModel store, Context context, Map callback, MutableState flag) {
        this.state = 3;
        this.source = source;
        this.config = config;
        this.store = store;
        this.context = context;
        this.callback = callback;
        this.flag = flag;
    }

    /**
     * State 5: source is the recipients string, and config and callback are the states read to
     * build the send options.
     */
    public SuspendTask2(CalbeNexViewModel store, String source, MutableState flag, MutableState config, StateSource callback, Context context) {
        this.state = 5;
        this.store = store;
        this.source = source;
        this.flag = flag;
        this.config = config;
        this.callback = callback;
        this.context = context;
    }

    /**
     * State 1: source is the list of recipient editor entries and config the attachments state.
     */
    public SuspendTask2(Context context, List source, CalbeNexViewModel store, ActionBlock callback, MutableState flag, MutableState config) {
        this.state = 1;
        this.context = context;
        this.source = source;
        this.store = store;
        this.callback = callback;
        this.flag = flag;
        this.config = config;
    }

    /**
     * Takes the state byte from the caller, so any branch can be built; the objects must already
     * match that branch's casts.
     */
    public SuspendTask2(Object source, Object config, Object context, Object store, Object callback, Object flag, byte state) {
        this.state = state;
        this.source = source;
        this.config = config;
        this.context = context;
        this.store = store;
        this.callback = callback;
        this.flag = flag;
    }

    /**
     * Typed for the sender-adding branches, which cast store to SenderEntry and config to String.
     */
    public SuspendTask2(Object source, String config, ActionBlock callback, Context context, SenderEntry store, MutableState flag, byte state) {
        this.state = state;
        this.source = source;
        this.config = config;
        this.callback = callback;
        this.context = context;
        this.store = store;
        this.flag = flag;
    }

    /**
     * State 2: flag holds the attachments list, config the message text, and callback the state
     * set to TRUE when validation passes.
     */
    public SuspendTask2(List source, CalbeNexViewModel store, Context context, MutableState flag, MutableState config, MutableState callback) {
        this.state = 2;
        this.source = source;
        this.store = store;
        this.context = context;
        this.flag = flag;
        this.config = config;
        this.callback = callback;
    }

    /**
     * State 4: the dismiss callback is stored in context and the recipients string in source,
     * matching the casts in case 4.
     */
    public SuspendTask2(ActionCallback context, MutableState flag, MutableState callback, CalbeNexViewModel store, String source, List config) {
        this.state = 4;
        this.store = store;
        this.source = source;
        this.flag = flag;
        this.config = config;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend() {
        byte b = this.state;
        String errorMessage = null;
        // i is a zero default reused as a match or change flag in branch 6 and the default branch,
        // and it is also passed as 0 to showToast in branches 7 and 8; changed starts at 1 for
        // branch 6.
        int i = 0;
        int changed = 1;
        Unit unit = Unit.INSTANCE;
        Object f = this.flag;
        Object cb = this.callback;
        Object viewModel = this.store;
        Object ctx = this.context;
        Object cfg = this.config;
        Object src = this.source;
        // The state value selects which of the bundled actions runs.
        switch (b) {
            case 0:
                {
                    BackupEntry backupEntry = (BackupEntry) src;
                    SenderListViewModel senderListViewModel = (SenderListViewModel) cfg;
                    Context context = (Context) ctx;
                    BaseAppViewModel viewModel2 = (CalbeNexViewModel) viewModel;
                    ActionBlock block = (ActionBlock) cb;
                    MutableState mutableState = (MutableState) f;
                    boolean isSenderList = backupEntry.isSenderList;
                    Uri uri = backupEntry.uri;
                    // A sender-list backup goes to the sender-list view model; any other backup
                    // launches a SuspendStateMachine job, built with the application and the Uri,
                    // on the background context in the view model scope.
                    if (isSenderList) {
                        senderListViewModel.importFromUri(context, uri);
                    } else {
                        viewModel2.getClass();
                        Application application = viewModel2.application;
                        LaunchScope viewModelScope = UiComponents.getViewModelScope(viewModel2);
                        TaskDispatcher dispatcher = DispatcherHolder.dispatcher;
                        ComposeDefaults.launchJob(viewModelScope, CoroutineContexts.background, null, new SuspendStateMachine(application, uri, viewModel2, null, null, (byte) 8), 2);
                    }
                    // This runs right after either path without waiting for the launched job, so
                    // the callback learns only which kind of import was started.
                    block.invoke(isSenderList);
                    mutableState.setValue(null);
                    return unit;
                }
            case 1:
                {
                    Iterable iterable = (List) src;
                    CalbeNexViewModel viewModel3 = (CalbeNexViewModel) viewModel;
                    ActionBlock block2 = (ActionBlock) cb;
                    StateSource stateSource = (MutableState) f;
                    StateSource attachmentsState = (MutableState) cfg;
                    Context context2 = (Context) ctx;
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences prefs = context2.getSharedPreferences("calbenex_prefs", 0);
                    String stringOrNull = prefs.getString("own_number_manual", null);
                    String ownNumber = null;
                    // Own number: a non-empty manual value wins, otherwise the stored own_number
                    // is used, and null if both are missing; for example, a manual value of ""
                    // falls back to own_number.
                    if (stringOrNull != null) {
                        if (stringOrNull.length() <= 0) {
                            stringOrNull = null;
                        }
                        ownNumber = stringOrNull;
                        if (ownNumber == null) {
                            ownNumber = prefs.getString("own_number", null);
                        }
                    } else {
                        ownNumber = prefs.getString("own_number", null);
                    }
                    // Every recipient address is normalized, then any entry equal to the own
                    // number is dropped before joining.
                    ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    for (EditorState entry : (Iterable<EditorState>) iterable) {
                        String normalized = IconFactory.normalizeNumber(entry.address);
                        list.add(normalized);
                    }
                    ArrayList list3 = new ArrayList();
                    for (Object obj : list) {
                        if (!ComposeDefaults.areEqual((String) obj, ownNumber)) {
                            list3.add(obj);
                        }
                    }
                    String recipientsStr = ComposeUiUtils.joinNonEmptyEncoded(list3);
                    String text = StringUtils.trim((String) stateSource.getValue()).toString();
                    String error = null;
                    // The joined recipients must contain a ';'; otherwise the two-numbers error is
                    // produced and validateMmsSend is skipped.
                    if (!StringUtils.contains(recipientsStr, ";", false)) {
                        Object[] emptyArgs = new Object[0];
                        ValueWrapperFactory localizedString = StringResources.factory;
                        error = ResourceFormatter.getString(ResourceFormatter.instance(), R.string.bulk_group_need_two_numbers, emptyArgs);
                    } else {
                        error = viewModel3.validateMmsSend(recipientsStr, text, (List) attachmentsState.getValue());
                    }
                    // Any error is shown as a long toast and nothing is sent; on success the same
                    // joined recipients go to sendMessage and then to block2.
                    if (error != null) {
                        Toast.makeText(context2, error, 1).show();
                    } else {
                        viewModel3.sendMessage(recipientsStr, text, (List) attachmentsState.getValue());
                        block2.invoke(recipientsStr);
                    }
                    return unit;
                }
            case 2:
                {
                    List list4 = (List) src;
                    CalbeNexViewModel viewModel4 = (CalbeNexViewModel) viewModel;
                    Context context3 = (Context) ctx;
                    StateSource stateSource2 = (MutableState) f;
                    StateSource stateSource3 = (MutableState) cfg;
                    MutableState flag = (MutableState) cb;
                    // Validation runs only when there are attachments and at least one recipient,
                    // and it checks only the first recipient's address; with no attachments,
                    // errorMessage stays null and the flag is set straight away.
                    if (!((List) stateSource2.getValue()).isEmpty() && !list4.isEmpty()) {
                        errorMessage = viewModel4.validateMmsSend(((EditorState) ListUtils.first(list4)).address, StringUtils.trim((String) stateSource3.getValue()).toString(), (List) stateSource2.getValue());
                    }
                    if (errorMessage != null) {
                        Toast.makeText(context3, errorMessage, 1).show();
                    } else {
                        flag.setValue(Boolean.TRUE);
                    }
                    return unit;
                }
            case 3:
                {
                    ActionCallback onDismiss = (ActionCallback) src;
                    MessageRecord msg = (MessageRecord) cfg;
                    CalbeNexViewModel viewModel5 = (CalbeNexViewModel) viewModel;
                    Context context4 = (Context) ctx;
                    Map map = (Map) cb;
                    MutableState showDismissDialog = (MutableState) f;
                    // onDismiss runs before the category check, so it is called in both paths.
                    onDismiss.invokeSuspend();
                    // OTP_2FA messages are not shared: their id becomes the only selection and the
                    // dismiss dialog is shown, while any other message is shared as an intent
                    // together with map.
                    if (ComposeDefaults.areEqual(msg.category, "OTP_2FA")) {
                        viewModel5.setSelectedIds(ListFactory.listOf(msg.id));
                        showDismissDialog.setValue(Boolean.TRUE);
                    } else {
                        UiHelpers.shareMessagesAsIntent(context4, ListFactory.listOf(msg), map);
                    }
                    return unit;
                }
            case 4:
                {
                    CalbeNexViewModel viewModel6 = (CalbeNexViewModel) viewModel;
                    String recipients = (String) src;
                    StateSource selectedIds = (MutableState) f;
                    List selected = (List) cfg;
                    ActionCallback onDismiss2 = (ActionCallback) ctx;
                    ((MutableState) cb).setValue(Boolean.FALSE);
                    // Schedules for the Long held in selectedIds; onDismiss2 runs only when the
                    // selected list has at most one item.
                    CalbeNexViewModel.scheduleSms(viewModel6, recipients, (Long) selectedIds.getValue(), 4);
                    if (selected.size() <= 1) {
                        onDismiss2.invokeSuspend();
                    }
                    return unit;
                }
            case 5:
                {
                    CalbeNexViewModel viewModel7 = (CalbeNexViewModel) viewModel;
                    String recipients2 = (String) src;
                    MutableState showDialog = (MutableState) f;
                    StateSource stateSource5 = (MutableState) cfg;
                    StateSource stateSource6 = (StateSource) cb;
                    Context context5 = (Context) ctx;
                    // The dialog state is cleared before launching. i2 is stateSource6's int only
                    // when stateSource5 is false, and 0 otherwise; for example, false with 3 gives
                    // 3, and true gives 0.
                    showDialog.setValue(null);
                    int i2 = !((Boolean) stateSource5.getValue()).booleanValue() ? ((Number) stateSource6.getValue()).intValue() : 0;
                    boolean booleanValue = ((Boolean) stateSource5.getValue()).booleanValue();
                    ContextLambda contextLambda = new ContextLambda(i2, context5, (byte) 1);
                    viewModel7.getClass();
                    // RecipientSendTask receives the same boolean and a ContextLambda carrying i2
                    // and the context.
                    ComposeDefaults.launchJob(UiComponents.getViewModelScope(viewModel7), null, null, new RecipientSendTask(viewModel7, recipients2, booleanValue, contextLambda, null), 3);
                    return unit;
                }
            case 6:
                final SavedValueHolder holder = (SavedValueHolder) src;
                final ValueSaver mode = (ValueSaver) cfg;
                StateRegistry owner = (StateRegistry) ctx;
                String key = (String) viewModel;
                Object[] legacyFormatArgs = (Object[]) f;
                // changed ends at 1 when either the registry or the key differs. For example, a
                // new registry with the same key sets i to 1, then changed becomes i, which is 1;
                // the same registry and key give 0.
                if (holder.registry != owner) {
                    holder.registry = owner;
                    i = changed;
                }
                if (!ComposeDefaults.areEqual(holder.key, key)) {
                    holder.key = key;
                } else {
                    changed = i;
                }
                // saver, value and inputs are overwritten on every call, even when neither
                // registry nor key changed.
                holder.saver = mode;
                holder.value = cb;
                holder.inputs = legacyFormatArgs;
                RegistryEntry registryEntry = holder.entry;
                // Re-register only when the registry or the key changed.
                if (registryEntry != null && changed != 0) {
                    ((SpamMatcher) registryEntry).unregister();
                    // entry is cleared before register(), so the unregistered entry is not left on
                    // the holder.
                    holder.entry = null;
                    holder.register();
                }
                return unit;
            case 7:
                {
                    String recipient = (String) src;
                    String originalRecipient = (String) cfg;
                    ActionBlock block3 = (ActionBlock) cb;
                    Context context6 = (Context) ctx;
                    SenderEntry senderInfo = (SenderEntry) viewModel;
                    ((MutableState) f).setValue(Boolean.FALSE);
                    // The callback and the myfs_added toast with the sender's name run only when
                    // the chosen recipient differs from the original; the flag above is cleared in
                    // either case.
                    if (!recipient.equals(originalRecipient)) {
                        block3.invoke(recipient);
                        Object[] formatArgs2 = {senderInfo.name};
                        ValueWrapperFactory localizedString2 = StringResources.factory;
                        ConvenienceUtils.showToast(R.string.myfs_added, formatArgs2, context6, i);
                    }
                    return unit;
                }
            case 8:
                {
                    CategoryRequest request = (CategoryRequest) src;
                    String originalSender = (String) cfg;
                    ActionBlock block4 = (ActionBlock) cb;
                    Context context7 = (Context) ctx;
                    SenderEntry senderInfo2 = (SenderEntry) viewModel;
                    ((MutableState) f).setValue(Boolean.FALSE);
                    // Same rule as the previous branch, but it compares and passes the request's
                    // sender.
                    if (!request.sender().equals(originalSender)) {
                        block4.invoke(request.sender());
                        Object[] formatArgs3 = {senderInfo2.name};
                        ValueWrapperFactory localizedString3 = StringResources.factory;
                        ConvenienceUtils.showToast(R.string.myfs_added, formatArgs3, context7, i);
                    }
                    return unit;
                }
            default:
                {
                    String query = (String) src;
                    Set tags = (Set) cfg;
                    String settingName = (String) ctx;
                    HighlightRegistry tagsEnabledSetting = (HighlightRegistry) viewModel;
                    MutableState isHighlighted = (MutableState) f;
                    // A setting matches only for a non-blank query and at least one tag. The text
                    // matched is the tags joined by spaces, a space, then the setting name; for
                    // example, tags sms and mms with the name Alerts give "sms mms Alerts".
                    if (!StringUtils.isBlank(query) && !tags.isEmpty()) {
                        String joinedTags = ListUtils.joinToString(tags, " ", null, null, null, 62);
                        if (SettingsScreenKt.matchesQuery(new StringBuilder(joinedTags).append(" ").append(settingName).toString(), query)) {
                            i = 1;
                        }
                    }
                    // The state is written only when the match result differs from its current
                    // value.
                    if (i != (((Boolean) isHighlighted.getValue()).booleanValue() ? 1 : 0)) {
                        isHighlighted.setValue(Boolean.valueOf(i != 0));
                    }
                    // When a registry is given, cb is the key: a matching setting is put with TRUE
                    // and a non-matching one is removed, so the map holds only current matches.
                    if (tagsEnabledSetting != null) {
                        ColorMap effectEnabledStates = tagsEnabledSetting.highlighted;
                        if (i != 0) {
                            effectEnabledStates.put(cb, Boolean.TRUE);
                        } else {
                            effectEnabledStates.remove(cb);
                        }
                    }
                    return unit;
                }
        }
    }
}
