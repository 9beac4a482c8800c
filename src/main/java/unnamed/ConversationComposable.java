/*
 * Renders the conversation screen as one composable lambda: invoke opens an outer layout node,
 * draws an icon-button header when an editor state is loaded, then branches again on loadState.
 * With no loaded state it shows a title field, an optional error title, and then a loading
 * indicator, an empty placeholder or the contact list. With a loaded state it shows the message
 * text field, attachment name chips, either the attachment list or a hidden-count caption, an
 * action row, and a bottom row holding the SIM picker and send button. All screen data arrives as
 * MutableState and StateSource fields from the constructor, and the callbacks built here receive
 * those same states. Each callback is cached in the composer's remembered slots and rebuilt only
 * when its checked inputs change.
 */
package unnamed;

import android.content.Context;

import com.calbenex.app.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Content of the conversation screen: a recipient picker while no conversation is loaded,
 * otherwise the message editor with its attachments and send button.
 */
public final class ConversationComposable implements ComposableFunction {

    /**
     * Used only by the send callback, where it is also one of the inputs whose change forces that
     * callback to be rebuilt.
     */
    public final Context context;
    /**
     * Holds an EditorState or null; null selects the recipient picker, and non-null selects the
     * header plus the message editor.
     */
    public final MutableState loadState;
    /**
     * Passed only to the send callback.
     */
    public final CalbeNexViewModel controller;
    /**
     * Read only for emptiness inside the empty-contacts placeholder, where it chooses both the
     * icon and the message text.
     */
    public final MutableState searchResults;
    /**
     * List of labels; each one gets a chip, drawn in list order.
     */
    public final StateSource attachmentNames;
    /**
     * Text edited by the picker's field; it is also given to the error callback and to the
     * contact-list callback.
     */
    public final MutableState title;
    public final MutableState subtitle;
    /**
     * Boolean read by the send button: the button is enabled only while this is false, and
     * ChannelLambda reads it for the button's content.
     */
    public final MutableState canSend;
    /**
     * Checked first in the picker; true shows only the progress indicator, ahead of any contact or
     * empty-state content.
     */
    public final StateSource isLoading;
    /**
     * When true, attachments are summarised as a count caption instead of listed, and the action
     * row is not drawn.
     */
    public final boolean hideAttachments;
    /**
     * List whose size drives the hidden-count caption, the attachment list, the five-item cap on
     * the action row and send enabling.
     */
    public final MutableState attachments;
    /**
     * Passed only to the send callback.
     */
    public final MutableState draft;
    /**
     * Plain list rather than state; its emptiness, together with errorMessage, chooses between the
     * placeholder, nothing, or the list.
     */
    public final List contacts;
    /**
     * Shared flag passed to the send callback and part of that callback's rebuild check.
     */
    public final AtomicBoolean isNavigating;
    /**
     * Given, with onRetry and attachments, to MultiPanelContent to fill the action row.
     */
    public final ActionSet actions;
    /**
     * Nullable; when non-null, the picker shows it as a section title with its own callback and
     * shows no empty-state placeholder.
     */
    public final String errorMessage;
    /**
     * Passed only to the send callback.
     */
    public final MutableState selectedContacts;
    /**
     * Passed to the action row content together with actions and attachments.
     */
    public final ActionCallback onRetry;

    /**
     * Parameters arrive in a different order from the fields; each is stored unchanged, and the
     * MutableState arguments fill the StateSource fields too.
     */
    public ConversationComposable(
            MutableState title,
            String errorMessage,
            MutableState loadState,
            List contacts,
            MutableState subtitle,
            boolean hideAttachments,
            MutableState isLoading,
            MutableState searchResults,
            MutableState attachmentNames,
            MutableState attachments,
            ActionSet actions,
            ActionCallback onRetry,
            CalbeNexViewModel controller,
            AtomicBoolean isNavigating,
            Context context,
            MutableState selectedContacts,
            MutableState canSend,
            MutableState draft
    ) {
        this.title = title;
        this.errorMessage = errorMessage;
        this.loadState = loadState;
        this.contacts = contacts;
        this.subtitle = subtitle;
        this.hideAttachments = hideAttachments;
        this.isLoading = isLoading;
        this.searchResults = searchResults;
        this.attachmentNames = attachmentNames;
        this.attachments = attachments;
        this.actions = actions;
        this.onRetry = onRetry;
        this.controller = controller;
        this.isNavigating = isNavigating;
        this.context = context;
        this.selectedContacts = selectedContacts;
        this.canSend = canSend;
        this.draft = draft;
    }

    @Override
    public final Object invoke(Object scope, Object marker, Object $changed) {
        // Arguments arrive as Object and are cast directly, so an argument of another type throws
        // ClassCastException here.
        FloatRange contentModifier = (FloatRange) scope;
        Composer composer = (Composer) marker;
        int changed = (Integer) $changed;

        // If bits 6 of the mask are unset, the scope is checked and 4 (changed) or 2 (unchanged)
        // is ORed in; for example 0 becomes 2 when the scope is unchanged, while a caller-supplied
        // 18 keeps its bits and is not checked again.
        changed |= ((changed & 6) == 0) ? (composer.changed(contentModifier) ? 4 : 2) : 0;
        // The composer decides whether to run from bit 1 and from whether the masked value differs
        // from 18; with a mask of 2, 2 & 19 is 2, not 18, so it passes true.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            // The outer node's modifier is derived from the scope argument, so a new scope is what
            // makes the check above report a change.
            Modifier modifier = ModifierFactory.applyRange(BorderKt.BASE, contentModifier);
            MeasurePolicyResult scaffoldMeasurePolicy = LocalDefaults.rememberStyle(ComposeDefaults.DEFAULT_EDGE, BackupExporter.LEFT_SCALE, composer, 0);
            // The current compound key hash is folded to an int and stored on the node below,
            // tying the node to its place in the composition.
            int scaffoldCompositeKey = Long.hashCode(composer.compoundKeyHash);
            ComposeLayout scaffoldApplier = composer.getApplier();
            Modifier scaffoldThunk = SmsComposeUtils.resolveModifierInGroup(composer, modifier);
            ComposerHolder.INSTANCE.getClass();
            // On the first pass a new layout node is created; on later passes the existing node is
            // reused and only its properties are set again.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Measure policy, layout, key hash and modifier are pushed onto the node just started;
            // these sets must follow startNode so they land on that node.
            ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer, scaffoldMeasurePolicy);
            ComposeNodeOps.set(BackupExporter.SET_NODE_LAYOUT, composer, scaffoldApplier);
            ComposeText.updateCompositeKey(scaffoldCompositeKey, composer, BackupExporter.SET_COMPOSITE_KEY_HASH, composer);
            ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, scaffoldThunk);
            // A loaded editor state adds a header above the editor; the empty group in the other
            // branch keeps the composer's group structure the same shape on both paths.
            if (((EditorState) this.loadState.getValue()) != null) {
                composer.startReplaceableGroup(-1539457112);
                EditorState loadState = (EditorState) this.loadState.getValue();
                loadState.getClass();
                // True only when the state's id is exactly -1; the flag is baked into the header's
                // middle callback.
                boolean isNew = loadState.id == -1L;
                // The three header lambdas are cached under fixed keys, so they are not recreated
                // on each pass; the first and last read loadState through SelectLambda.
                IconFactory.renderIconButton(UiHelpers.rememberCachedValue(886429167, new SelectLambda(this.loadState, (byte) 27), composer), null, UiHelpers.rememberCachedValue(-1463855758, new DispatchLambda(this.loadState, isNew), composer), UiHelpers.rememberCachedValue(-167400844, new SelectLambda(this.loadState, (byte) 28), composer), null, composer, 199686);
                // Spacer with default arguments separates the header from the content below.
                ComposeDefaults.renderSpacer(null, 0.0f, 0L, composer, 0, 7);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1538438452);
                composer.endGroup(false);
            }
            EmptyModifier modifier2 = EmptyModifier.INSTANCE;
            if (((EditorState) this.loadState.getValue()) == null) { // Recipient picker
                // Every branch, even an empty one, opens its own replaceable group key so the
                // composer can tell which branch ran on the previous pass.
                composer.startReplaceableGroup(-1538219561);
                String title = (String) this.title.getValue();
                // The title-change callback is rebuilt only when the title state object changes or
                // no value has been remembered yet; otherwise the stored instance is reused.
                boolean changed2 = composer.changed(this.title);
                Object onTitleChange = composer.rememberedValue();
                if (changed2 || onTitleChange == ComposerCompanion.EMPTY) {
                    onTitleChange = new StateWriter(this.title, (byte) 28);
                    composer.updateRememberedValue(onTitleChange);
                }
                // Full-width text field bound to the title value, with its change callback and a
                // cached label lambda.
                PinScrambler.renderTextField(title, (ActionBlock) onTitleChange, ModifierFactory.padding(BorderKt.fillMaxWidthFraction(modifier2, 1.0f), 8.0f), false, null, null, LocationIcons.TEXT_STYLE_LABEL, LocationIcons.TEXT_STYLE_VALUE, UiHelpers.rememberCachedValue(-1688449, new SelectLambda(this.title, (byte) 29), composer), null, false, null, null, null, true, 0, 0, TextFieldDefaults.DEFAULT_SHAPE, TextFieldDefaults.colors(composer), composer, 918552960, 12582912, 1965176);
                // The error title's callback captures the message, loadState and title, and is
                // rebuilt if any of the three changes.
                if (this.errorMessage != null) {
                    composer.startReplaceableGroup(-1537313648);
                    String message = this.errorMessage;
                    boolean changed3 = composer.changed(this.loadState) | composer.changed(message) | composer.changed(this.title);
                    Object onErrorAction = composer.rememberedValue();
                    if (changed3 || onErrorAction == ComposerCompanion.EMPTY) {
                        onErrorAction = new TaskDispatcher(message, this.loadState, this.title, (byte) 10);
                        composer.updateRememberedValue(onErrorAction);
                    }
                    CalbeNexUiKt.RenderSectionTitle(message, (ActionCallback) onErrorAction, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1536825460);
                    composer.endGroup(false);
                }
                // Exactly one of four cases is drawn: loading indicator, nothing, empty
                // placeholder, or contact list, checked in that order.
                if (((Boolean) this.isLoading.getValue()).booleanValue()) {
                    composer.startReplaceableGroup(-1536782990);
                    LoadingIndicator.renderProgress(new CenterAlignModifier(BackupExporter.CENTER_SCALE), 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 62);
                    composer.endGroup(false);
                } else if (this.contacts.isEmpty() && this.errorMessage != null) {
                    composer.startReplaceableGroup(-1536609700);
                    composer.endGroup(false);
                } else if (this.contacts.isEmpty()) {
                    // No contacts and no error: a centred column with an icon and a one-line
                    // message is drawn inside its own layout node.
                    composer.startReplaceableGroup(-1536437898);
                    Modifier modifier3 = ModifierFactory.padding(BorderKt.fillMaxWidthFraction(modifier2, 1.0f), 32.0f);
                    MeasurePolicyResult measurePolicyResult3 = LocalDefaults.rememberStyle(ComposeDefaults.DEFAULT_EDGE, BackupExporter.CENTER_SCALE, composer, 48);
                    int compositeMetadata = Long.hashCode(composer.compoundKeyHash);
                    ComposeLayout composeLayout = composer.getApplier();
                    Modifier composedIfEnabled = SmsComposeUtils.resolveModifierInGroup(composer, modifier3);
                    // Same create-or-reuse node sequence as the outer node, for the placeholder
                    // column.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer, measurePolicyResult3);
                    ComposeNodeOps.set(BackupExporter.SET_NODE_LAYOUT, composer, composeLayout);
                    ComposeText.updateCompositeKey(compositeMetadata, composer, BackupExporter.SET_COMPOSITE_KEY_HASH, composer);
                    ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, composedIfEnabled);
                    // An empty search result list picks the person-off icon; a non-empty one picks
                    // the person-on icon, matching the text chosen below.
                    ImageVector vectorDrawable = ((List) this.searchResults.getValue()).isEmpty() ? SmsComposeUtils.personOffIcon() : ComposeNodeOps.personOnIcon();
                    // The icon is tinted with the current content color at 30% alpha.
                    long iconColor = Color.withAlpha(0.3f, ((ColorScheme) composer.consume(LocalContentColor.KEY)).contentColor);
                    IconButtonContent.renderIcon(vectorDrawable, null, ModifierFactory.paddingEach(BorderKt.sizeOf(modifier2, 72.0f), 0.0f, 0.0f, 0.0f, 16.0f, 7), iconColor, composer, 432, 0);
                    String string;
                    // Empty search results show contacts_none_short; otherwise empty_no_results is
                    // shown, each lookup inside its own group.
                    if (((List) this.searchResults.getValue()).isEmpty()) {
                        composer.startReplaceableGroup(1330268345);
                        string = StringResources.getString(R.string.contacts_none_short, new Object[0], composer);
                    } else {
                        composer.startReplaceableGroup(1330269590);
                        string = StringResources.getString(R.string.empty_no_results, new Object[0], composer);
                    }
                    // One endGroup closes whichever of the two string groups was opened above.
                    composer.endGroup(false);
                    ButtonKt.renderText(string, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(AppThemeLocal.KEY)).subtitleStyle, composer, 0, 0, 131070);
                    // The true argument closes the placeholder node; the following call closes its
                    // replaceable group.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1535318736);
                    // Scroll state for the list is remembered across passes, so the scroll
                    // position survives recomposition.
                    PagerState rememberPagerState = RememberScroll.rememberPagerState(0, 0, composer, 3);
                    Modifier modifier4 = ScrollModifiers.pagerModifier(modifier2, rememberPagerState, composer, 6);
                    // The list gets 12 of padding on every side, and items are spaced 8 apart.
                    PaddingValues paddingValues = new PaddingValues(12.0f, 12.0f, 12.0f, 12.0f);
                    SpacedAlignedArrangement spacedAlignedArrangement = new SpacedAlignedArrangement(8.0f, new Assertions((byte) 0));
                    // The item builder captures contacts, loadState and title, and is rebuilt when
                    // the contacts instance or either state changes.
                    boolean changed4 = composer.changedInstance(this.contacts) | composer.changed(this.loadState) | composer.changed(this.title);
                    Object contactItems = composer.rememberedValue();
                    if (changed4 || contactItems == ComposerCompanion.EMPTY) {
                        contactItems = new ContactsListAction(this.contacts, this.loadState, this.title, (byte) 29);
                        composer.updateRememberedValue(contactItems);
                    }
                    ColorSpaceKt.renderSection(24960, 488, null, null, spacedAlignedArrangement, null, (ActionBlock) contactItems, composer, rememberPagerState, modifier4, paddingValues, false);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else { // Message editor
                composer.startReplaceableGroup(-1533626725);
                // Editor branch: this text field edits subtitle, the same text the send button
                // checks for blankness.
                String query = (String) this.subtitle.getValue();
                boolean changed5 = composer.changed(this.subtitle);
                Object onSubtitleChange = composer.rememberedValue();
                if (changed5 || onSubtitleChange == ComposerCompanion.EMPTY) {
                    onSubtitleChange = new StateWriter(this.subtitle, (byte) 29);
                    composer.updateRememberedValue(onSubtitleChange);
                }
                // The field takes the column's remaining weight, so it grows to fill the space the
                // other rows leave.
                PinScrambler.renderTextField(query, (ActionBlock) onSubtitleChange, ModifierFactory.padding(BorderKt.heightInRange(ColumnScope.weight(BorderKt.fillMaxWidthFraction(modifier2, 1.0f)), 120.0f, 0.0f, 2), 8.0f), false, null, null, LocationIcons.TEXT_STYLE_PLACEHOLDER, null, null, null, false, null, new TextFieldOptions(1, 123), null, false, 0, 0, TextFieldDefaults.DEFAULT_SHAPE, TextFieldDefaults.colors(composer), composer, 12582912, 196608, 2064248);
                // Chips are drawn only when there is at least one attachment name; otherwise an
                // empty group holds the slot.
                if (!((List) this.attachmentNames.getValue()).isEmpty()) {
                    composer.startReplaceableGroup(-1532843386);
                    Modifier modifier5 = ModifierFactory.padding(ModifierFactory.weight(BorderKt.fillMaxWidthFraction(modifier2, 1.0f), ModifierFactory.rememberWeightSpec(0, 1, composer), false), 8.0f);
                    // Chips sit in a row spaced 4 apart.
                    RowMeasurePolicy chipRowMeasurePolicy = RowLayout.rowPolicy(new SpacedAlignedArrangement(4.0f, new Assertions((byte) 0)), BackupExporter.LEFT_FACTOR, composer, 6);
                    int chipRowCompositeKey = Long.hashCode(composer.compoundKeyHash);
                    ComposeLayout chipRowApplier = composer.getApplier();
                    Modifier chipRowThunk = SmsComposeUtils.resolveModifierInGroup(composer, modifier5);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer, chipRowMeasurePolicy);
                    ComposeNodeOps.set(BackupExporter.SET_NODE_LAYOUT, composer, chipRowApplier);
                    ComposeText.updateCompositeKey(chipRowCompositeKey, composer, BackupExporter.SET_COMPOSITE_KEY_HASH, composer);
                    ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, chipRowThunk);
                    // Inner group around the loop, so the varying number of chips stays inside one
                    // group.
                    composer.startReplaceableGroup(1085772679);
                    Iterator chipIterator = ((List) this.attachmentNames.getValue()).iterator();
                    while (chipIterator.hasNext()) {
                        String mmsLabel = (String) chipIterator.next();
                        // Remembered slots are consumed in loop order, so each chip's callback is
                        // compared against the label that held the same position on the previous
                        // pass and rebuilt if it differs.
                        boolean changed6 = composer.changed(this.subtitle) | composer.changed(mmsLabel);
                        Object onChipClick = composer.rememberedValue();
                        if (changed6 || onChipClick == ComposerCompanion.EMPTY) {
                            onChipClick = new ChipClickAction(mmsLabel, this.subtitle, (byte) 25);
                            composer.updateRememberedValue(onChipClick);
                        }
                        Modifier chipModifier = ModifierFactory.padding(modifier2, 2.0f);
                        // Each chip is padded by 2, gets its click callback, and shows its label
                        // through cached StringContent.
                        AppUtilsKt.renderIndicator((ActionCallback) onChipClick, chipModifier, false, null, null, null, null, null, UiHelpers.rememberCachedValue(-160896336, new StringContent(mmsLabel, (byte) 6), composer), composer, 805306416, 508);
                    }
                    // Closes the loop group, then the row node, then the chip branch's replaceable
                    // group, in the reverse order they were opened.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1531822804);
                    composer.endGroup(false);
                }
                // With attachments hidden, only a caption is drawn, and only when there is at
                // least one attachment.
                if (this.hideAttachments) {
                    composer.startReplaceableGroup(-1531443116);
                    if (!((List) this.attachments.getValue()).isEmpty()) {
                        composer.startReplaceableGroup(-1531368437);
                        int count = ((List) this.attachments.getValue()).size();
                        // The count serves as both plural quantity and format argument; for
                        // example, 3 attachments select the plural form for 3 and insert 3 into
                        // it.
                        String hiddenLabel = StringResources.getPlural(R.plurals.single_attachments_hidden, count, new Object[]{count}, composer);
                        TextStyle hiddenStyle = ((AppTheme) composer.consume(AppThemeLocal.KEY)).captionStyle;
                        // Caption uses the theme's caption style and the content color at 60%
                        // alpha.
                        long hiddenColor = Color.withAlpha(0.6f, ((ColorScheme) composer.consume(LocalContentColor.KEY)).contentColor);
                        Modifier hiddenModifier = ModifierFactory.paddingWithInsets(modifier2, 12.0f, 0.0f, 2);
                        ButtonKt.renderText(hiddenLabel, hiddenModifier, hiddenColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, hiddenStyle, composer, 48, 0, 131064);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1530976628);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else if (!((List) this.attachments.getValue()).isEmpty()) {
                    composer.startReplaceableGroup(-1530918379);
                    List attachments = (List) this.attachments.getValue();
                    Object onAttachmentsChange = composer.rememberedValue();
                    // This callback has no change check, so it is created once and reused for the
                    // life of this slot.
                    if (onAttachmentsChange == ComposerCompanion.EMPTY) {
                        onAttachmentsChange = new StateWriter(this.attachments, (byte) 27);
                        composer.updateRememberedValue(onAttachmentsChange);
                    }
                    AppUtilsKt.mmsAttachmentList(attachments, (ActionBlock) onAttachmentsChange, composer, 48);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1530804020);
                    composer.endGroup(false);
                }
                // The action row appears only when attachments are not hidden and fewer than five
                // are present; for example, 4 shows it and 5 hides it.
                if (hideAttachments || ((List) this.attachments.getValue()).size() >= 5) {
                    composer.startReplaceableGroup(-1529061076);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1530650570);
                    Modifier actionsModifier = ModifierFactory.paddingWithInsets(new CenterAlignModifier(BackupExporter.CENTER_SCALE), 8.0f, 0.0f, 2);
                    SpacedAlignedArrangement actionsArrangement = new SpacedAlignedArrangement(8.0f, new Assertions((byte) 1));
                    // Action row centred with 8 between items; its content lambda is cached under
                    // a fixed key.
                    RecordCodec.ShowScaffold(actionsModifier, actionsArrangement, null, null, 0, 0, UiHelpers.rememberCachedValue(1486082441, new MultiPanelContent(this.actions, this.onRetry, this.attachments, (byte) 9), composer), composer, 1572912, 60);
                    composer.endGroup(false);
                }
                // Bottom row spans the full width with 8 of padding, holding the SIM picker
                // followed by the send button.
                Modifier bottomModifier = ModifierFactory.paddingSymmetric(BorderKt.fillMaxWidthFraction(modifier2, 1.0f), 8.0f, 8.0f);
                VerticalBias bottomCenter = BackupExporter.ZERO_BIAS;
                RowMeasurePolicy bottomRowMeasurePolicy = RowLayout.rowPolicy(ComposeDefaults.DEFAULT_ARRANGEMENT, bottomCenter, composer, 48);
                int bottomRowCompositeKey = Long.hashCode(composer.compoundKeyHash);
                ComposeLayout bottomRowApplier = composer.getApplier();
                Modifier bottomRowThunk = SmsComposeUtils.resolveModifierInGroup(composer, bottomModifier);
                ComposerHolder.INSTANCE.getClass();
                // Create-or-reuse node sequence for the bottom row, mirroring the outer node.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(BackupExporter.SET_MEASURE_POLICY, composer, bottomRowMeasurePolicy);
                ComposeNodeOps.set(BackupExporter.SET_NODE_LAYOUT, composer, bottomRowApplier);
                ComposeText.updateCompositeKey(bottomRowCompositeKey, composer, BackupExporter.SET_COMPOSITE_KEY_HASH, composer);
                ComposeNodeOps.set(BackupExporter.byteTypeZero, composer, bottomRowThunk);
                // SIM picker comes first, so it sits before the send button in the row.
                SimPickerUi.SimPicker(ModifierFactory.paddingEach(modifier2, 0.0f, 0.0f, 8.0f, 0.0f, 11), composer, 6);
                // The send callback is rebuilt when loadState, subtitle, controller, isNavigating
                // or context changes.
                boolean changed8 = composer.changed(this.loadState) | composer.changed(this.subtitle)
                        | composer.changedInstance(this.controller)
                        | composer.changedInstance(this.isNavigating)
                        | composer.changedInstance(this.context);
                Object onSend = composer.rememberedValue();
                if (changed8 || onSend == ComposerCompanion.EMPTY) {
                    // The send action receives nine inputs, including the attachment, selection,
                    // canSend and draft states, which it may read or write when run.
                    onSend = new SubmitTask(this.controller, this.attachments, this.loadState, this.selectedContacts, this.subtitle, this.canSend, this.isNavigating, this.context, this.draft);
                    composer.updateRememberedValue(onSend);
                }

                // Sending needs text or an attachment, a loaded conversation and no pending send.
                AppUtilsKt.renderIndicator((ActionCallback) onSend, new VisibilityConfig(1.0f, true),
                        (!StringUtils.isBlank((String) this.subtitle.getValue()) || !((List) this.attachments.getValue()).isEmpty())
                                && (EditorState) this.loadState.getValue() != null && !(Boolean) this.canSend.getValue(),
                        null, null, null, null, null,
                        UiHelpers.rememberCachedValue(1767516133, new ChannelLambda(this.canSend, (byte) 10), composer), composer, 805306368, 504);

                // Closes the bottom row node, then the editor branch's replaceable group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Closes the outer node opened at the top of this branch.
            composer.endGroup(true);
        } else {
            // When the composer declines to run, the whole group is skipped and the output from
            // the previous pass stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
