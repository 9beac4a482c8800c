/*
 * Composable content that renders a bulk-send confirmation in a vertically scrollable column. The
 * column shows a title with the item count, a detail line for MMS or SMS, a delay line and a
 * label. Below them, a rounded panel shows the message text and, for MMS, the number of
 * attachments. Every layout node is created or reused through the composer, then given its measure
 * policy, locals, key hash and modifier in a fixed order. The message and attachment lists are
 * read from mutable states on each run, so changes to them are picked up.
 */
package unnamed;

import com.calbenex.app.R;

import java.util.List;

public final class BulkConfirmContent implements ContentFunction {
    public final List items;
    public final boolean isMms;
    public final int segmentCount;
    public final int charCount;
    public final int delaySeconds;
    public final MutableValueState messageState;
    public final MutableValueState attachmentsState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low bit and the two-bit test on the changed flags let the composer decide whether to
        // render. When it declines, the else branch skips the whole group.
        if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            ScrollPosition scrollPosition = ModifierFactory.rememberScroll(0, 1, composer);
            Modifier2 modifier = EmptyModifier.INSTANCE;
            Modifier2 scrollModifier = ModifierFactory.scrollable(modifier, scrollPosition, true);
            MeasurePolicyResult columnPolicy = LocalDefaults.rememberStyle(ComposeDefaults.verticalTop, BackupExporter.LEFT_SCALE, composer, 0);
            // The composer's key hash is taken before the node starts, so the new node receives
            // the hash of its own position.
            int keyHash = Long.hashCode(composer.keyHash);
            ComposeLayout layout = composer.currentLocals();
            Modifier2 columnModifier = SmsComposeUtils.resolveModifierInGroup(composer, scrollModifier);
            ComposerHolder.instance.getClass();
            composer.startNode();
            boolean z = composer.inserting;
            AdaptContext0 nodePreviewSetEditNavigator = ColorScheme2.nodeFactory;
            // While inserting, a new node is built with the shared node factory. Otherwise the
            // existing node at this position is reused.
            if (z) {
                composer.createNode(nodePreviewSetEditNavigator);
            } else {
                composer.useNode();
            }
            ComposeSetterKey setPolicy = BackupExporter.setMeasurePolicy;
            ComposeNodeOps.set(setPolicy, composer, columnPolicy);
            ComposeSetterKey setLocals = BackupExporter.setLocals;
            ComposeNodeOps.set(setLocals, composer, layout);
            Integer keyHashValue = keyHash;
            ComposeSetterKey setKeyHash = BackupExporter.setKeyHash;
            ComposeNodeOps.set(setKeyHash, composer, keyHashValue);
            ComposeNodeOps.commitKeyHash(composer);
            ComposeSetterKey setModifier = BackupExporter.setModifier;
            ComposeNodeOps.set(setModifier, composer, columnModifier);
            List list = items;
            // list.size() both picks the plural form and fills the format argument, so 5 items
            // give the plural form for 5, formatted with 5.
            String countText = StringResources.pluralString(R.plurals.bulk_confirm_count, list.size(), new Object[]{Integer.valueOf(list.size())}, composer);
            ValueWrapperFactory themeKey = AppThemeLocal.LOCAL;
            TextLabels.text(countText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.readLocal(themeKey)).titleStyle, composer, 0, 0, 131070);
            String detailText;
            if (isMms) {
                // Each branch opens a group with its own key, so switching between MMS and SMS
                // does not mix the state of the two text lookups.
                composer.startGroup(-634595867);
                detailText = StringResources.string(R.string.bulk_confirm_mms, new Object[]{Integer.valueOf(list.size())}, composer);
                composer.end(false);
            } else {
                composer.startGroup(-634593399);
                // Example for SMS: segmentCount 3 and charCount 420 are formatted into the
                // bulk_confirm_sms string, in that order.
                detailText = StringResources.string(R.string.bulk_confirm_sms, new Object[]{Integer.valueOf(segmentCount), Integer.valueOf(charCount)}, composer);
                composer.end(false);
            }
            // The leading newline adds an empty line above each of these texts, which spaces them
            // under the title.
            TextLabels.text("\n" + detailText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.readLocal(themeKey)).bodyStyle, composer, 0, 0, 131070);
            TextLabels.text("\n" + StringResources.string(R.string.bulk_confirm_time, new Object[]{Integer.valueOf(delaySeconds)}, composer), null, StateFactory.mutedTextColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.readLocal(themeKey)).labelStyle, composer, 0, 0, 131066);
            TextLabels.text("\n" + StringResources.string(R.string.bulk_confirm_message, new Object[0], composer), ModifierFactory.padding(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13), StateFactory.mutedTextColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.readLocal(themeKey)).labelStyle, composer, 48, 0, 131064);
            // From inside out: full width, 4 units of top padding, the panel color behind 8-unit
            // rounded corners, then 10 units of padding on all sides for the content.
            Modifier2 boxModifier = ModifierFactory.paddingAll(FlowBuilder.background(ModifierFactory.padding(SizeModifiers.fillWidth(modifier, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13), StateFactory.panelColor(composer), CornerShapes.rounded(8.0f)), 10.0f);
            LayoutPolicy boxPolicy = EffectRunner.boxPolicy(BackupExporter.topStart, false);
            int boxKeyHash = Long.hashCode(composer.keyHash);
            ComposeLayout layout2 = composer.currentLocals();
            Modifier2 boxResolvedModifier = SmsComposeUtils.resolveModifierInGroup(composer, boxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodePreviewSetEditNavigator);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setPolicy, composer, boxPolicy);
            ComposeNodeOps.set(setLocals, composer, layout2);
            // Sets the box node's key hash in the same way the column node's hash was set above.
            ComposeText.applyKeyHash(boxKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, boxResolvedModifier);
            String message = (String) messageState.getValue();
            // A blank message becomes null, so listOfNonNull drops it from the panel text.
            String messageText = TextChecks.isBlank(message) ? null : message;
            String attachText = null;
            if (isMms) {
                composer.startGroup(17010192);
                // The plural attachment count is surrounded by the characters with codes 91 and
                // 93.
                attachText = (char) 91 + StringResources.pluralString(R.plurals.bulk_attach_count, ((List) attachmentsState.getValue()).size(), new Object[]{Integer.valueOf(((List) attachmentsState.getValue()).size())}, composer) + (char) 93;
            } else {
                // An empty group is opened here so that the end(false) below always closes a
                // group, whichever branch ran.
                composer.startGroup(527402753);
            }
            composer.end(false);
            // The non-null parts are joined with newlines. For MMS with message "Hi" and two
            // attachments, the text is "Hi", a newline, then the bracketed count.
            TextLabels.text(ListUtils.join(ListFactory.listOfNonNull(new String[]{messageText, attachText}), "\n", null, null, null, 62), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.readLocal(themeKey)).bodyStyle, composer, 0, 0, 131070);
            // The first end(true) closes the box node and the second closes the column node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipGroup();
        }
        return UnitResult.INSTANCE;
    }

    public BulkConfirmContent(List items, boolean isMms, int segmentCount, int charCount, int delaySeconds, MutableValueState messageState, MutableValueState attachmentsState) {
        this.items = items;
        this.isMms = isMms;
        this.segmentCount = segmentCount;
        this.charCount = charCount;
        this.delaySeconds = delaySeconds;
        this.messageState = messageState;
        this.attachmentsState = attachmentsState;
    }
}
