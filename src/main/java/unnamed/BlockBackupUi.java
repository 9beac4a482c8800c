/*
 * Renders a backup screen for blocked content. It reads blacklist entries from vm, keeps those of
 * the CONTENT kind, filters them by a normalized search query and sorts them by the chosen order,
 * then hands them to a scaffold's top bar and list. Export and import run through two document
 * launchers whose results go to a SenderListViewModel, and that model's export and import states
 * become a status message passed to an effect. Confirm and bulk dialogs appear while their flags
 * are set. All state sits in remembered slots read in a fixed order on every pass, and the three
 * static helpers at the end change that state.
 */
package unnamed;

import android.content.Context;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class BlockBackupUi {

    public static final int stable = 0;

    public static final long accentColor = SmsComposeUtils.longToHighBits(4291176488L);

    public static final void BackupScreen(ViewModelFactory vm, ActionCallback onBack, UiComposer composer, int changed) {
        // Everything up to endRestartGroup forms one restart group, and it is closed the same way
        // whether the body runs or is skipped, so the composer's group structure stays balanced.
        composer.startRestartGroup(1071794889);
        // Adds 4 or 2 depending on whether vm is a changed instance, and 32 or 16 for onBack, on
        // top of the caller's changed bits.
        int flags = changed | (composer.changedInstance(vm) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16);
        // Masking with 0x13 keeps the bits worth 1, 2 and 16. The result equals 18 only when the 2
        // and 16 markers are set and bit 0 is clear, as when both inputs report unchanged; in any
        // other case the body is allowed to run.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            StateSource blacklistFlow = BlacklistUiKt.collectAsStateWithLifecycle(vm.blacklistEntries, composer);
            Object[] exportKeys = new Object[0];
            // Each rememberSaveable call gets an initializer that is itself remembered. The first
            // pass finds EMPTY, builds the initializer and stores it, so later passes hand over
            // the same object.
            Object exportInit = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (exportInit == empty) {
                exportInit = new InitialStateFactory((byte) 6);
                composer.updateRememberedValue(exportInit);
            }
            // The four saveable values differ only in their initializer tag. Remembered slots are
            // read by call order, so inserting or reordering any of these calls shifts every later
            // slot.
            MutableValue showExportSheet = (MutableValue) BlacklistUiKt.rememberSaveable(exportKeys, (ActionCallback) exportInit, composer, 48);
            Object[] queryKeys = new Object[0];
            Object queryInit = composer.rememberedValue();
            if (queryInit == empty) {
                queryInit = new InitialStateFactory((byte) 7);
                composer.updateRememberedValue(queryInit);
            }
            MutableValue query = (MutableValue) BlacklistUiKt.rememberSaveable(queryKeys, (ActionCallback) queryInit, composer, 48);
            Object[] sortKeys = new Object[0];
            Object sortInit = composer.rememberedValue();
            if (sortInit == empty) {
                sortInit = new InitialStateFactory((byte) 8);
                composer.updateRememberedValue(sortInit);
            }
            MutableValue sortOrder = (MutableValue) BlacklistUiKt.rememberSaveable(sortKeys, (ActionCallback) sortInit, composer, 48);
            Object[] counterKeys = new Object[0];
            Object counterInit = composer.rememberedValue();
            if (counterInit == empty) {
                counterInit = new InitialStateFactory((byte) 9);
                composer.updateRememberedValue(counterInit);
            }
            CounterHolder sortResetCount = (CounterHolder) BlacklistUiKt.rememberSaveable(counterKeys, (ActionCallback) counterInit, composer, 48);
            // These three flags start false and are created only on the pass whose slot still
            // holds EMPTY.
            Object searchingState = composer.rememberedValue();
            if (searchingState == empty) {
                searchingState = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(searchingState);
            }
            MutableValue isSearching = (MutableValue) searchingState;
            Object selectingState = composer.rememberedValue();
            if (selectingState == empty) {
                selectingState = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(selectingState);
            }
            MutableValue isSelecting = (MutableValue) selectingState;
            Object bulkSheetState = composer.rememberedValue();
            if (bulkSheetState == empty) {
                bulkSheetState = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(bulkSheetState);
            }
            MutableValue showBulkSheet = (MutableValue) bulkSheetState;
            Context context = (Context) composer.consume(AndroidLocals.LocalContext);
            VmStoreOwner current = (VmStoreOwner) composer.consume(ViewModelLocals.LocalViewModelStoreOwner);
            // A missing store owner is reported through Errors.illegalState, and the method
            // returns before any view model lookup or UI.
            if (current == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelExtras extras = ViewModelProviders.createVmProvider(current);
            // savedVm comes from the current store owner and is separate from the vm parameter.
            // Only savedVm supplies export and import state, and it is the model handed to both
            // launcher callbacks.
            SenderListViewModel savedVm = (SenderListViewModel) SwapJobs.viewModel(ClassRefs.kotlinClassOf(SenderListViewModel.class), current, extras, composer);
            StateSource uiState = BlacklistUiKt.collectAsStateWithLifecycle(savedVm.exportState, composer);
            StateSource importState = BlacklistUiKt.collectAsStateWithLifecycle(savedVm.importState, composer);
            ContentType contentType = new ContentType("application/json");
            boolean exportChanged = composer.changedInstance(savedVm) | composer.changedInstance(context);
            Object exportCallback = composer.rememberedValue();
            // The callback is rebuilt whenever savedVm or context is a different instance, so the
            // launcher never holds a stale pair.
            if (exportChanged || exportCallback == empty) {
                exportCallback = new ExportAction(savedVm, context, (byte) 2);
                composer.updateRememberedValue(exportCallback);
            }
            // This launcher creates a document of type application/json, and its result goes to
            // the tag-2 ExportAction.
            ManagedLauncher createDoc = ActivityResultBackend.rememberLauncher(contentType, (ComputationBlock) exportCallback, composer, 0);
            DocumentPicker picker = new DocumentPicker((byte) 1);
            boolean importChanged = composer.changedInstance(savedVm) | composer.changedInstance(context);
            Object importCallback = composer.rememberedValue();
            if (importChanged || importCallback == empty) {
                importCallback = new ExportAction(savedVm, context, (byte) 3);
                composer.updateRememberedValue(importCallback);
            }
            // This launcher opens an existing document through the picker, and its result goes to
            // the tag-3 ExportAction.
            ManagedLauncher openDoc = ActivityResultBackend.rememberLauncher(picker, (ComputationBlock) importCallback, composer, 0);
            UiState uiState2 = (UiState) uiState.getValue();
            ImportState importState2 = (ImportState) importState.getValue();
            boolean exporting = uiState2 instanceof UiStateLoading;
            // Status text for the running or finished export/import, null when there is nothing to report
            String message;
            // The busy text wins whenever an export is loading or an import is running. Otherwise
            // export results are checked before import results, so an export outcome hides any
            // import outcome still held.
            if (!exporting && !(importState2 instanceof ImportInProgress)) {
                if (uiState2 instanceof UiStateExported) {
                    // Each branch opens a replace group with its own key, even when it adds
                    // nothing, so the group layout matches the branch taken.
                    composer.startReplaceGroup(-797202249);
                    message = StringResources.stringResource(R.string.backup_bl_export_ok, new Object[]{((UiStateExported) uiState2).location}, composer);
                    composer.endGroup(false);
                } else if (uiState2 instanceof UiStateError) {
                    composer.startReplaceGroup(-797197708);
                    message = StringResources.stringResource(R.string.backup_bl_error, new Object[]{((UiStateError) uiState2).message}, composer);
                    composer.endGroup(false);
                } else if (importState2 instanceof ImportDone) {
                    composer.startReplaceGroup(-797192991);
                    Object[] importArgs = new Object[2];
                    ImportDone done = (ImportDone) importState2;
                    int trashed = done.trashed;
                    importArgs[0] = done.added;
                    importArgs[1] = done.skipped;
                    String summary = StringResources.stringResource(R.string.backup_bl_import_ok, importArgs, composer);
                    String trashedText;
                    // Example: added 5, skipped 2 and trashed 3 yield the import summary, then a
                    // space, then the plural text for 3. With trashed 0 the summary stands alone.
                    if (trashed > 0) {
                        composer.startReplaceGroup(-797189125);
                        trashedText = " ".concat(StringResources.pluralStringResource(R.plurals.blocked_msgs_trashed, trashed, new Object[]{trashed}, composer));
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1057056469);
                        composer.endGroup(false);
                        trashedText = "";
                    }
                    message = summary.concat(trashedText);
                    composer.endGroup(false);
                } else if (importState2 instanceof ImportFailed) {
                    composer.startReplaceGroup(-797182188);
                    message = StringResources.stringResource(R.string.backup_bl_error, new Object[]{((ImportFailed) importState2).message}, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1057214260);
                    composer.endGroup(false);
                    // Idle states give no message, and the status effect below is then skipped.
                    message = null;
                }
            } else {
                composer.startReplaceGroup(-797206299);
                message = StringResources.stringResource(R.string.backup_bl_busy, new Object[0], composer);
                composer.endGroup(false);
            }
            MessageDirection direction = MessageDirection.CONTENT;
            Iterable list = (List) blacklistFlow.getValue();
            // Only entries of the content kind are shown here
            ArrayList entries = new ArrayList<>();
            for (Object element : list) {
                if (Equality.areEqual(((BlacklistEntry) element).kind, direction.name())) {
                    entries.add(element);
                }
            }
            String queryValue = (String) query.getValue();
            RecentlyAdded sortValue = (RecentlyAdded) sortOrder.getValue();
            boolean entriesChanged = composer.changed(entries);
            // The filtered and sorted list is cached. It is recomputed only when the query text,
            // the content entries or the sort ordinal differ from the last pass.
            boolean sortInputsChanged = composer.changed(queryValue) | entriesChanged | composer.changedInt(sortValue.ordinal());
            Object sorted = composer.rememberedValue();
            if (sortInputsChanged || sorted == empty) {
                Locale tr = ReflectionCache.tr;
                // The query is trimmed and passed through normalizeTurkish before matching, and
                // each entry value is tested with containsNormalized.
                String queryNorm = AboutUiKt.normalizeTurkish(StringTools.trim((String) query.getValue()).toString());
                ArrayList filtered;
                if (queryNorm.length() == 0) {
                    // An empty normalized query, such as one made only of spaces, keeps every
                    // content entry, and that same list object is then sorted.
                    filtered = entries;
                } else {
                    filtered = new ArrayList<>();
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object element = entries.get(index);
                        index++;
                        if (AboutUiKt.containsNormalized(((BlacklistEntry) element).value, queryNorm)) {
                            filtered.add(element);
                        }
                    }
                }
                RecentlyAdded order = (RecentlyAdded) sortOrder.getValue();
                // A_Z and Z_A compare with the Locale from ReflectionCache.tr. The other two
                // orders use EntryComparator tags 21 and 20.
                switch (order) {
                    case YENI_EKLENEN:
                        sorted = ListTools.sortedWith(filtered, new EntryComparator((byte) 21));
                        break;
                    case ESKI_EKLENEN:
                        sorted = ListTools.sortedWith(filtered, new EntryComparator((byte) 20));
                        break;
                    case A_Z:
                        sorted = ListTools.sortedWith(filtered, new LocaleComparator(tr, (byte) 2));
                        break;
                    case Z_A:
                        sorted = ListTools.sortedWith(filtered, new LocaleComparator(tr, (byte) 3));
                        break;
                    default:
                        Errors.noWhenBranchMatched();
                        return;
                }
                composer.updateRememberedValue(sorted);
            }
            List filteredSorted = (List) sorted;
            // The counter is one of the inputs here, so each applySortOrder call changes them,
            // even when the same order is picked again.
            MutableStateHolder listKey = ListStates.rememberNamedState((RecentlyAdded) sortOrder.getValue(), sortResetCount.get(), null, composer, 0, 4);
            Object importingState = composer.rememberedValue();
            if (importingState == empty) {
                importingState = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(importingState);
            }
            MutableValue isImporting = (MutableValue) importingState;
            Object selectedIdsState = composer.rememberedValue();
            if (selectedIdsState == empty) {
                selectedIdsState = ComposeHelpers.mutableStateOf(ArrayOption.emptySet);
                composer.updateRememberedValue(selectedIdsState);
            }
            MutableValue bulkSelectedIds = (MutableValue) selectedIdsState;
            Object confirmState = composer.rememberedValue();
            if (confirmState == empty) {
                confirmState = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(confirmState);
            }
            MutableValue showBulkDeleteConfirm = (MutableValue) confirmState;
            boolean listChanged = composer.changedInstance(entries);
            Object selectionEffect = composer.rememberedValue();
            if (listChanged || selectionEffect == empty) {
                // The selection effect is rebuilt whenever the entries list is a new instance. It
                // receives that list together with the selected-id set and the isImporting flag.
                selectionEffect = new SenderListCoroutine(entries, bulkSelectedIds, isImporting, null, (byte) 0);
                composer.updateRememberedValue(selectionEffect);
            }
            AppUtilsKt.rememberCallback((SuspendBlock) selectionEffect, composer, entries);
            // isImporting is read as the selecting flag for the footer, whose clear action resets
            // both that flag and bulkSelectedIds.
            boolean selecting = (Boolean) isImporting.getValue();
            Object clearSelection = composer.rememberedValue();
            if (clearSelection == empty) {
                clearSelection = new StateResetAction(isImporting, bulkSelectedIds, (byte) 9);
                composer.updateRememberedValue(clearSelection);
            }
            BulkImportSheet.ListStateFooter(selecting, (ActionCallback) clearSelection, composer, 48);
            // The top bar and the list body are cached lambdas under fixed keys. The top bar gets
            // the selection, sort, search and launcher state, while the body gets the filtered
            // list, query, list key and selection.
            ComposeHelpers.scaffold(null,
                    ComposableLambdas.rememberCachedValue(1126711429,
                            new BackupTopBar(isImporting, bulkSelectedIds, filteredSorted, showBulkDeleteConfirm, entries, onBack, isSearching,
                                    sortOrder, sortResetCount, isSelecting, savedVm, createDoc, openDoc, showBulkSheet), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberCachedValue(-463635302,
                            new BackupListContent(entries, listKey, query, filteredSorted, vm, showExportSheet, direction, bulkSelectedIds, isImporting), composer),
                    composer, 805306416, 509);
            // The delete confirmation shows while its flag is true, and dismissing it runs the
            // tag-6 DismissHandler on that same flag.
            if ((Boolean) showBulkDeleteConfirm.getValue()) {
                composer.startReplaceGroup(1074412751);
                Object dismissConfirm = composer.rememberedValue();
                if (dismissConfirm == empty) {
                    dismissConfirm = new DismissHandler(showBulkDeleteConfirm, (byte) 6);
                    composer.updateRememberedValue(dismissConfirm);
                }
                DialogsKt.alertDialog((ActionCallback) dismissConfirm,
                        ComposableLambdas.rememberCachedValue(-2090820586,
                                new ConfirmDeleteContent(entries, vm, showBulkDeleteConfirm, bulkSelectedIds, isImporting), composer),
                        null,
                        ComposableLambdas.rememberCachedValue(1659274136, new ClickAction(showBulkDeleteConfirm, (byte) 15), composer),
                        ActivityResultBackend.deleteDialogTitle,
                        ComposableLambdas.rememberCachedValue(841965275, new ClickAction(bulkSelectedIds, (byte) 16), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1075221913);
                composer.endGroup(false);
            }
            if (message != null) {
                composer.startReplaceGroup(1075384942);
                // This repeats the busy check, so the busy text never reaches the effect; only
                // result and error texts start it.
                if (!exporting && !(importState2 instanceof ImportInProgress)) {
                    composer.startReplaceGroup(1075579839);
                    boolean messageChanged = composer.changedInstance(context) | composer.changed(message) | composer.changedInstance(savedVm);
                    Object messageEffect = composer.rememberedValue();
                    if (messageChanged || messageEffect == empty) {
                        // The effect object is rebuilt when context, message or savedVm changes,
                        // and the message is also passed as the key to rememberCallback.
                        messageEffect = new SenderListCoroutine(context, message, savedVm, null, (byte) 1);
                        composer.updateRememberedValue(messageEffect);
                    }
                    AppUtilsKt.rememberCallback((SuspendBlock) messageEffect, composer, message);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1075850841);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1075856793);
                composer.endGroup(false);
            }
            // The bulk sheet is a second alert dialog, shown while showBulkSheet is true. It is
            // built from entries and vm and closed by the tag-5 DismissHandler.
            if ((Boolean) showBulkSheet.getValue()) {
                composer.startReplaceGroup(1075904905);
                Object dismissSheet = composer.rememberedValue();
                if (dismissSheet == empty) {
                    dismissSheet = new DismissHandler(showBulkSheet, (byte) 5);
                    composer.updateRememberedValue(dismissSheet);
                }
                DialogsKt.alertDialog((ActionCallback) dismissSheet,
                        ComposableLambdas.rememberCachedValue(971605598, new BulkSheetContent(entries, vm, showBulkSheet, (byte) 9), composer),
                        null,
                        ComposableLambdas.rememberCachedValue(1335072096, new ClickAction(showBulkSheet, (byte) 17), composer),
                        ActivityResultBackend.bulkDialogTitle,
                        ComposableLambdas.rememberCachedValue(1880271843, new SelectionSink(entries, (byte) 0), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1076627577);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateBlock = new SafeClick(vm, onBack, changed, (byte) 0);
        }
    }

    public static final void setFlag(MutableValue state, boolean value) {
        state.setValue(value);
    }

    /**
     * The order is set first. The counter is then bumped so the list key changes even for a
     * repeated order, and finally the menu flag is cleared.
     */
    public static final void applySortOrder(MutableValue sortOrder, CounterHolder sortResetCount, MutableValue menuOpen, RecentlyAdded order) {
        sortOrder.setValue(order);
        sortResetCount.set(sortResetCount.get() + 1);
        menuOpen.setValue(Boolean.FALSE);
    }

    /**
     * Example: with ids {3, 7}, selecting entry 9 stores plusElement of the set and 9, while
     * unselecting entry 7 stores minusElement of the set and 7.
     */
    public static final void updateSelection(boolean selected, BlacklistEntry entry, MutableValue selectedIds) {
        long id = entry.id;
        selectedIds.setValue(selected
                ? ComposeHelpers.plusElement((Set) selectedIds.getValue(), Long.valueOf(id))
                : ComposeHelpers.minusElement((Set) selectedIds.getValue(), Long.valueOf(id)));
    }
}
