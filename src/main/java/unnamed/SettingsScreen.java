/*
 * Holds the state of a call-blocking settings screen and renders its dialogs and menu entries with
 * Compose. Each dialog is driven by one MutableStateFlow: the two boolean flows show their dialogs
 * while true, and the five nullable flows show theirs while non-null, with the held value feeding
 * the dialog text. renderContent reads every flow on each pass, so setting a flow is enough to
 * open or change a dialog. renderMenu draws three menu items whose click lambdas hold both the
 * caller's action and this screen, and blockCallsEnabled picks the first item's on or off label.
 */
package unnamed;

import android.content.Context;

import com.calbenex.app.R;

public final class SettingsScreen {
    public final Context context;
    public final CoroutineScope scope;
    public final MutableStateFlow blockCallsEnabled;
    public final MutableStateFlow confirmDialogVisible;
    public final MutableStateFlow firstCount;
    public final MutableStateFlow infoDialogVisible;
    public final MutableStateFlow readResult;
    public final MutableStateFlow summaryCounts;
    public final MutableStateFlow writeResult;
    public final MutableStateFlow secondCount;
    public PendingTask pendingTask;

    /**
     * The getClass calls are null checks, so a null context or scope throws NullPointerException
     * here. The preference is read once at construction, and this class does not re-read it
     * afterwards.
     */
    public SettingsScreen(Context context, CoroutineScope coroutineScope) {
        context.getClass();
        coroutineScope.getClass();
        this.context = context;
        this.scope = coroutineScope;
        // Mode 0 is private mode, and a missing key yields false, so call blocking starts off
        // until the preference is saved as true.
        this.blockCallsEnabled = FlowMerge.mutableStateOf(context.getSharedPreferences("calbenex_prefs", 0).getBoolean("block_calls_enabled", false));
        this.confirmDialogVisible = FlowMerge.mutableStateOf(Boolean.FALSE);
        // Nullable flows start at null, so no value dialog is shown until one is assigned.
        this.firstCount = FlowMerge.mutableStateOf(null);
        this.infoDialogVisible = FlowMerge.mutableStateOf(Boolean.FALSE);
        this.readResult = FlowMerge.mutableStateOf(null);
        this.summaryCounts = FlowMerge.mutableStateOf(null);
        this.writeResult = FlowMerge.mutableStateOf(null);
        this.secondCount = FlowMerge.mutableStateOf(null);
    }

    // Shows each dialog while its state holds a value
    public final void renderContent(int i, Composer composer) {
        composer.startRestartGroup(657924437);
        // Sets bit 4 when this screen changed since the last pass, otherwise bit 2. With i = 0 and
        // an unchanged screen the mask is 2, so (2 & 3) == 2 and the composer may skip the whole
        // body.
        int i2 = i | (composer.changed(this) ? 4 : 2);
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            boolean booleanValue = ((Boolean) this.confirmDialogVisible.getValue()).booleanValue();
            // Sentinel that rememberedValue returns when nothing is stored yet; it is used below
            // to decide whether to create a lambda.
            AlignmentKey alignmentKey = DefaultInstances.empty;
            if (booleanValue) {
                composer.startReplaceGroup(-2003673184);
                boolean changed = composer.changed(this);
                Object remembered = composer.rememberedValue();
                // The dismiss lambda is recreated when this changed or none is stored, so it
                // always holds the current screen; otherwise the stored one is reused across
                // passes.
                if (changed || remembered == alignmentKey) {
                    remembered = new SettingsDismissLambda(this, (byte) 2);
                    composer.updateRememberedValue(remembered);
                }
                // Confirm dialog with both confirm and dismiss buttons, built from
                // SettingsContentLambda kinds 0 and 4 and cached under fixed keys.
                DialogKit.alertDialog((Action2) remembered, UiHelpers.rememberCachedValue(-1226067870, new SettingsContentLambda(this, (byte) 0), composer), null, UiHelpers.rememberCachedValue(-1932664476, new SettingsContentLambda(this, (byte) 4), composer), SearchIcons.confirmDialogTitle, SearchIcons.confirmDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                composer.end(false);
            } else {
                // The empty group in the hidden branch keeps each dialog slot a separate group, so
                // showing or hiding one dialog does not shift the groups of the dialogs after it.
                composer.startReplaceGroup(-2002184595);
                composer.end(false);
            }
            Integer num = (Integer) this.firstCount.getValue();
            if (num == null) {
                composer.startReplaceGroup(-2002147458);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2002147457);
                int intValue = num.intValue();
                boolean changed2 = composer.changed(this);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == alignmentKey) {
                    remembered2 = new SettingsDismissLambda(this, (byte) 3);
                    composer.updateRememberedValue(remembered2);
                }
                // Only a confirm button is given, and the text shows the count through
                // CountTextLambda kind 5.
                DialogKit.alertDialog((Action2) remembered2, UiHelpers.rememberCachedValue(-1916066669, new SettingsContentLambda(this, (byte) 5), composer), null, null, SearchIcons.firstCountTitle, UiHelpers.rememberCachedValue(1865741848, new CountTextLambda(intValue, (byte) 5), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                composer.end(false);
            }
            if (((Boolean) this.infoDialogVisible.getValue()).booleanValue()) {
                composer.startReplaceGroup(-2001683759);
                Object remembered3 = composer.rememberedValue();
                if (remembered3 == alignmentKey) {
                    // This dismiss lambda holds no reference to the screen, so it is created once
                    // and never replaced, unlike the others, which check changed(this).
                    remembered3 = new StatelessLambda((byte) 2);
                    composer.updateRememberedValue(remembered3);
                }
                DialogKit.alertDialog((Action2) remembered3, SearchIcons.infoDialogConfirm, null, null, null, SearchIcons.infoDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1572918, 16316);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2001564595);
                composer.end(false);
            }
            ReadResult readValue = (ReadResult) this.readResult.getValue();
            if (readValue == null) {
                composer.startReplaceGroup(-2001461862);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2001461861);
                boolean changed3 = composer.changed(this);
                Object remembered4 = composer.rememberedValue();
                if (changed3 || remembered4 == alignmentKey) {
                    remembered4 = new SettingsDismissLambda(this, (byte) 4);
                    composer.updateRememberedValue(remembered4);
                }
                Action2 action2 = (Action2) remembered4;
                // Statuses are tested before the lists: NOT_DEFAULT_APP, then UNAVAILABLE, then an
                // empty numbers list, then an empty newNumbers list, and only otherwise the done
                // dialog. For example, a normal status with two numbers and an empty newNumbers
                // list shows the nothing-new dialog, whose text comes from ReadResultTextLambda
                // kind 0.
                ResultStatus status = readValue.status;
                ResultStatus notDefaultApp = ResultStatus.NOT_DEFAULT_APP;
                if (status == notDefaultApp) {
                    composer.startReplaceGroup(1601556462);
                    DialogKit.alertDialog(action2, UiHelpers.rememberCachedValue(-1686607702, new DialogButtonLambda(action2, (byte) 14), composer), null, null, SearchIcons.readNotDefaultTitle, SearchIcons.readNotDefaultText, null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                    composer.end(false);
                } else if (status == ResultStatus.UNAVAILABLE) {
                    composer.startReplaceGroup(1601569262);
                    DialogKit.alertDialog(action2, UiHelpers.rememberCachedValue(-690497837, new DialogButtonLambda(action2, (byte) 16), composer), null, null, SearchIcons.readUnavailableTitle, SearchIcons.readUnavailableText, null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                    composer.end(false);
                } else if (readValue.numbers.isEmpty()) {
                    composer.startReplaceGroup(1601581031);
                    DialogKit.alertDialog(action2, UiHelpers.rememberCachedValue(-405361934, new DialogButtonLambda(action2, (byte) 15), composer), null, null, SearchIcons.readEmptyTitle, SearchIcons.readEmptyText, null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                    composer.end(false);
                } else if (readValue.newNumbers.isEmpty()) {
                    composer.startReplaceGroup(1601592702);
                    DialogKit.alertDialog(action2, UiHelpers.rememberCachedValue(-120226031, new DialogButtonLambda(action2, (byte) 17), composer), null, null, SearchIcons.readNothingNewTitle, UiHelpers.rememberCachedValue(-1010841620, new ReadResultTextLambda(readValue, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1601605165);
                    // Only the done branch gets a SettingsLambda confirm button carrying the read
                    // result, plus a separate dismiss button.
                    DialogKit.alertDialog(action2, UiHelpers.rememberCachedValue(1775586803, new SettingsLambda(this, readValue, (byte) 2), composer), null, UiHelpers.rememberCachedValue(-995617871, new DialogButtonLambda(action2, (byte) 18), composer), SearchIcons.readDoneTitle, UiHelpers.rememberCachedValue(1290026062, new ReadResultTextLambda(readValue, (byte) 1), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                    composer.end(false);
                }
                // Closes the outer group opened for a non-null result; each inner branch has
                // already closed its own group, so start and end calls stay paired.
                composer.end(false);
            }
            WriteResult writeValue = (WriteResult) this.writeResult.getValue();
            if (writeValue == null) {
                composer.startReplaceGroup(-1998692818);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1998692817);
                boolean changed4 = composer.changed(this);
                Object remembered5 = composer.rememberedValue();
                if (changed4 || remembered5 == alignmentKey) {
                    remembered5 = new SettingsDismissLambda(this, (byte) 10);
                    composer.updateRememberedValue(remembered5);
                }
                Action2 action22 = (Action2) remembered5;
                ResultStatus writeStatus = writeValue.status;
                ResultStatus notDefaultApp2 = ResultStatus.NOT_DEFAULT_APP;
                // Same ordering as the read result but with no newNumbers case, so a non-empty
                // numbers list always reaches the done dialog.
                if (writeStatus == notDefaultApp2) {
                    composer.startReplaceGroup(1912781582);
                    DialogKit.alertDialog(action22, UiHelpers.rememberCachedValue(-659858102, new DialogButtonLambda(action22, (byte) 19), composer), null, null, SearchIcons.writeNotDefaultTitle, SearchIcons.writeNotDefaultText, null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                    composer.end(false);
                } else if (writeStatus == ResultStatus.UNAVAILABLE) {
                    composer.startReplaceGroup(1912792334);
                    DialogKit.alertDialog(action22, UiHelpers.rememberCachedValue(-2013198847, new DialogButtonLambda(action22, (byte) 11), composer), null, null, SearchIcons.writeUnavailableTitle, SearchIcons.writeUnavailableText, null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                    composer.end(false);
                } else if (writeValue.numbers.isEmpty()) {
                    composer.startReplaceGroup(1912802061);
                    DialogKit.alertDialog(action22, UiHelpers.rememberCachedValue(-1311264254, new DialogButtonLambda(action22, (byte) 12), composer), null, null, SearchIcons.writeEmptyTitle, SearchIcons.writeEmptyText, null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1912811731);
                    // The done dialog passes the write result to SettingsLambda kind 0 for its
                    // confirm button and to WriteResultTextLambda for the text.
                    DialogKit.alertDialog(action22, UiHelpers.rememberCachedValue(837298913, new SettingsLambda(this, writeValue, (byte) 0), composer), null, UiHelpers.rememberCachedValue(1994831203, new DialogButtonLambda(action22, (byte) 13), composer), SearchIcons.writeDoneTitle, UiHelpers.rememberCachedValue(-563837658, new WriteResultTextLambda(writeValue, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                    composer.end(false);
                }
                composer.end(false);
            }
            Integer num2 = (Integer) this.secondCount.getValue();
            if (num2 == null) {
                composer.startReplaceGroup(-1996908117);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1996908116);
                int intValue2 = num2.intValue();
                boolean changed5 = composer.changed(this);
                Object remembered6 = composer.rememberedValue();
                if (changed5 || remembered6 == alignmentKey) {
                    remembered6 = new SettingsDismissLambda(this, (byte) 0);
                    composer.updateRememberedValue(remembered6);
                }
                // Mirrors the first count dialog, using SettingsContentLambda kind 1 and
                // CountTextLambda kind 4.
                DialogKit.alertDialog((Action2) remembered6, UiHelpers.rememberCachedValue(-68785990, new SettingsContentLambda(this, (byte) 1), composer), null, null, SearchIcons.secondCountTitle, UiHelpers.rememberCachedValue(706866431, new CountTextLambda(intValue2, (byte) 4), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                composer.end(false);
            }
            // The summary dialog opens once a triple is set, and SummaryTextLambda receives all
            // three values for its text.
            ValueTriple counts = (ValueTriple) this.summaryCounts.getValue();
            if (counts == null) {
                composer.startReplaceGroup(-1996530506);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1996530505);
                // The three elements are cast through Number, so a non-numeric element throws
                // ClassCastException during composition.
                int intValue3 = ((Number) counts.first).intValue();
                int intValue4 = ((Number) counts.second).intValue();
                int intValue5 = ((Number) counts.third).intValue();
                boolean changed6 = composer.changed(this);
                Object remembered7 = composer.rememberedValue();
                if (changed6 || remembered7 == alignmentKey) {
                    remembered7 = new SettingsDismissLambda(this, (byte) 1);
                    composer.updateRememberedValue(remembered7);
                }
                DialogKit.alertDialog((Action2) remembered7, UiHelpers.rememberCachedValue(-627418012, new SettingsContentLambda(this, (byte) 2), composer), null, null, SearchIcons.summaryTitle, UiHelpers.rememberCachedValue(-90196481, new SummaryTextLambda(intValue3, intValue4, intValue5), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A null result means there is no scope to update; otherwise the scope keeps a
        // SettingsContentLambda holding this and i for a later re-run.
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new SettingsContentLambda(this, i);
        }
    }

    /**
     * Draws three menu items, each through ResultUtils.menuItem with an icon, a title and a
     * description string resolved during composition.
     */
    public final void renderMenu(Action2 action2, Composer composer, int i) {
        // Null check on the caller's action; a null action throws before composition starts.
        action2.getClass();
        composer.startRestartGroup(-1253902771);
        // This screen's change bit sits in the second parameter slot: 32 when changed and 16 when
        // not. With i = 2 from the caller and an unchanged screen the mask is 18, so (18 & 19) ==
        // 18 and the body may be skipped; any other combination runs it.
        int i2 = i | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // The description follows the current blockCallsEnabled value, picking the on string
            // when true and the off string when false.
            String callsLabel = ResourceProviderHolder.stringResource(((Boolean) this.blockCallsEnabled.getValue()).booleanValue() ? R.string.calls_block_state_on : R.string.calls_block_state_off, new Object[0], composer);
            ComposableLambda composableLambda = SearchIcons.callsBlockMenuIcon;
            boolean changed = composer.changed(this);
            Object remembered = composer.rememberedValue();
            AlignmentKey alignmentKey = DefaultInstances.empty;
            if (changed || remembered == alignmentKey) {
                // Kinds 0, 1 and 2 distinguish the three items' click lambdas; each holds action2
                // and this and is rebuilt only when this changes or none is stored.
                remembered = new MenuClickLambda(action2, this, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            ResultUtils.menuItem(composableLambda, (Action2) remembered, null, SearchIcons.callsBlockMenuLabel, null, false, false, false, callsLabel, null, composer, 3078, 756);
            String blocklistLabel = ResourceProviderHolder.stringResource(R.string.sysbl_menu_desc, new Object[0], composer);
            ComposableLambda composableLambda2 = SearchIcons.systemBlocklistMenuIcon;
            boolean changed2 = composer.changed(this);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == alignmentKey) {
                remembered2 = new MenuClickLambda(action2, this, (byte) 1);
                composer.updateRememberedValue(remembered2);
            }
            ResultUtils.menuItem(composableLambda2, (Action2) remembered2, null, SearchIcons.systemBlocklistMenuLabel, null, false, false, false, blocklistLabel, null, composer, 3078, 756);
            String blocklistWriteLabel = ResourceProviderHolder.stringResource(R.string.sysbl_write_menu_desc, new Object[0], composer);
            ComposableLambda composableLambda3 = SearchIcons.systemBlocklistWriteMenuIcon;
            boolean changed3 = composer.changed(this);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == alignmentKey) {
                remembered3 = new MenuClickLambda(action2, this, (byte) 2);
                composer.updateRememberedValue(remembered3);
            }
            ResultUtils.menuItem(composableLambda3, (Action2) remembered3, null, SearchIcons.systemBlocklistWriteMenuLabel, null, false, false, false, blocklistWriteLabel, null, composer, 3078, 756);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            // On a later re-run the scope uses SettingsLambda kind 1 holding i, this and action2.
            update.block = new SettingsLambda((byte) 1, i, this, action2);
        }
    }
}
