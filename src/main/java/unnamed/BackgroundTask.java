/*
 * Packs many small UI and WorkManager actions into one ActionCallback: kind picks a branch in
 * invoke, and the four Object slots hold the values that branch casts and uses. The constructors
 * differ only in which parameter lands in which slot. Each kind must be built with a constructor
 * whose slot order matches its casts; a mismatch shows up as a ClassCastException when invoke
 * runs, not at construction. Most branches write to MutableStateSource values, call view-model
 * methods or launch coroutines, then return Unit.INSTANCE. Kind 27 returns a new TextLayoutHolder
 * instead, and the default branch returns null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import androidx.work.impl.foreground.SystemForegroundService;

import com.calbenex.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

// Runs one of several small callbacks, selected by kind, over up to four captured values.
public final class BackgroundTask implements ActionCallback {
    /**
     * Kinds 0 to 28 have their own case; any other value runs the WorkManager foreground branch
     * under default.
     */
    public final byte kind;
    /**
     * Meaning depends on kind; for example, arg2 holds a callback in kinds 6, 7, 12, 16, 17 and
     * 19.
     */
    public final Object arg1, arg2, arg3, arg4;

    /**
     * Each case casts its slots on entry, so the casts double as the contract for what the
     * creating code must pass.
     */
    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                ((Dispatcher) arg1).dispatch((ActionCallback) arg2, (VelocityHolder) arg3, (DirectionMode) arg4); return unit;
            case 1:
                // Keeps the selected messages, collects their senders, and removes duplicates
                // through a set, so setBlocked(sender, false) runs once per distinct sender. Three
                // selected messages from two senders give two calls.
                Iterable<MessageRecord> list = (List) arg1;
                MutableStateSource selectedIds = (MutableStateSource) arg2;
                CalbeNexViewModel viewModel = (CalbeNexViewModel) arg3;
                MutableStateSource isSelecting = (MutableStateSource) arg4;
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (((Set) selectedIds.getValue()).contains(((MessageRecord) obj).id)) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((MessageRecord) it.next()).sender);
                }
                Iterator it2 = ListUtils.toList(ListUtils.toSet(arrayList2)).iterator();
                while (it2.hasNext()) {
                    viewModel.setBlocked((String) it2.next(), false);
                }
                // Selection mode is left and the selected ids reset only after every unblock call
                // has been issued.
                isSelecting.setValue(false);
                selectedIds.setValue(ArrayOption.INSTANCE);
                return unit;
            case 2:
                CalbeNexViewModel viewModel2 = (CalbeNexViewModel) arg1;
                SelectedFile importedFile = (SelectedFile) arg2;
                MutableStateSource showPasswordDialog = (MutableStateSource) arg3;
                StateSource pendingPassword = (MutableStateSource) arg4;
                // The dialog is hidden first; the password is handed to the IO coroutine as a char
                // array together with the application and the file URI.
                showPasswordDialog.setValue(false);
                Uri uri = importedFile.uri;
                char[] charArray = ((String) pendingPassword.getValue()).toCharArray();
                Application application = viewModel2.application;
                ComposeDefaults.launch(UiComponents.getViewModelScope(viewModel2), IoDispatcher.INSTANCE, null, new SuspendBlock(application, uri, viewModel2, charArray, null, (byte) 8), 2);
                return unit;
            case 3:
                SenderListViewModel viewModel3 = (SenderListViewModel) arg1;
                Context context = (Context) arg2;
                JsonExporter exporter = (JsonExporter) arg3;
                StateSource pendingPath = (MutableStateSource) arg4;
                ObservableState observableState = viewModel3.exportState;
                DefaultFilter stateInfo = DefaultFilter.INSTANCE;
                // The export state is reset before branching. An already chosen URI is written
                // directly by a coroutine; otherwise the exporter is started with the suggested
                // file name.
                observableState.updateState(null, stateInfo);
                Uri uri2 = (Uri) pendingPath.getValue();
                if (uri2 != null) {
                    ComposeDefaults.launch(UiComponents.getViewModelScope(viewModel3), null, null, new SaveUriCoroutine(viewModel3, context, uri2, null, (byte) 1), 3);
                } else {
                    exporter.launch("calbenex_engellenenler.json");
                }
                return unit;
            case 4:
                CalbeNexViewModel viewModel4 = (CalbeNexViewModel) arg1;
                MutableStateSource confirmedWords = (MutableStateSource) arg2;
                MutableStateSource bulkInput = (MutableStateSource) arg3;
                MutableStateSource hiddenWords = (MutableStateSource) arg4;
                ObservableState observableState2 = viewModel4.wordsState;
                EmptyFilter stateInfo2 = EmptyFilter.INSTANCE;
                // Resets the view model's word state and clears the three local editing states
                // together.
                observableState2.updateState(null, stateInfo2);
                confirmedWords.setValue(ArrayOption.INSTANCE);
                bulkInput.setValue("");
                hiddenWords.setValue(EmptyList.INSTANCE);
                return unit;
            case 5:
                PendingChange pendingChange = (PendingChange) arg1;
                MutableStateSource pendingValue = (MutableStateSource) arg2;
                MutableStateSource sliderPreview = (MutableStateSource) arg3;
                MutableStateSource dragStartPx = (MutableStateSource) arg4;
                // Commits a pending slider change by clearing it and copying its preview and drag
                // start into the live states.
                pendingValue.setValue(null);
                sliderPreview.setValue(pendingChange.preview);
                dragStartPx.setValue(pendingChange.dragStart);
                return unit;
            case 6:
                ActionCallback dismissMenu = (ActionCallback) arg2;
                CalbeNexViewModel viewModel5 = (CalbeNexViewModel) arg1;
                MessageRecord message = (MessageRecord) arg3;
                MutableStateSource isSelecting2 = (MutableStateSource) arg4;
                // The menu is dismissed before the selection is replaced by just this message's id
                // and selection mode is switched on.
                dismissMenu.invoke();
                viewModel5.setSelectedIds(ListFactory.singletonList(message.id));
                isSelecting2.setValue(true);
                return unit;
            case 7:
                ActionCallback dismissMenu2 = (ActionCallback) arg2;
                CalbeNexViewModel viewModel6 = (CalbeNexViewModel) arg1;
                MessageRecord message2 = (MessageRecord) arg3;
                ActionCallback clearInputRow = (ActionCallback) arg4;
                // Unlike kind 6, this toggles the id within the existing selection and then runs
                // clearInputRow.
                dismissMenu2.invoke();
                viewModel6.toggleSelection(message2.id);
                clearInputRow.invoke();
                return unit;
            case 8:
                ContentFunction saveChoice = (ContentFunction) arg1;
                String number = (String) arg2;
                MutableStateSource expandedRequest = (MutableStateSource) arg3;
                StateSource pendingRepeater = (MutableStateSource) arg4;
                expandedRequest.setValue(false);
                // The entered text is trimmed before saveChoice receives it together with the
                // number.
                String trim = StringUtils.trim((String) pendingRepeater.getValue()).toString();
                saveChoice.invoke(number, trim);
                return unit;
            case 9:
                ((CalbeNexViewModel) arg1).update((String) arg2, (String) arg3, (List) arg4); return unit;
            case 10:
                ContentFunction onApproved = (ContentFunction) arg1;
                String number2 = (String) arg2;
                String contactName = (String) arg3;
                MutableStateSource showContactDenyWarning = (MutableStateSource) arg4;
                // Kinds 10, 11 and 12 each hide the contact warning first, then approve through a
                // callback, approve through the view model, or block and notify.
                ContactsIcons.setState(showContactDenyWarning, false);
                onApproved.invoke(number2, contactName);
                return unit;
            case 11:
                CalbeNexViewModel viewModel7 = (CalbeNexViewModel) arg1;
                String number3 = (String) arg2;
                String contactName2 = (String) arg3;
                MutableStateSource showContactDenyWarning2 = (MutableStateSource) arg4;
                ContactsIcons.setState(showContactDenyWarning2, false);
                viewModel7.approveSender(number3, contactName2, null);
                return unit;
            case 12:
                CalbeNexViewModel viewModel8 = (CalbeNexViewModel) arg1;
                String number4 = (String) arg3;
                ActionCallback onBlocked = (ActionCallback) arg2;
                MutableStateSource showContactDenyWarning3 = (MutableStateSource) arg4;
                ContactsIcons.setState(showContactDenyWarning3, false);
                viewModel8.setBlocked(number4, true);
                onBlocked.invoke();
                return unit;
            case 13:
                ContactsIcons.applySelection((List) arg1, (Set) arg2, (MutableStateSource) arg3, (MutableStateSource) arg4); return unit;
            case 14:
                Context ctx = (Context) arg1;
                GroupInfo group = (GroupInfo) arg2;
                GroupMember member = (GroupMember) arg3;
                CounterHolder groupsVersion = (CounterHolder) arg4;
                String groupId = group.id;
                String memberId = member.id;
                Iterable<GroupInfo> groups = GroupStore.groups;
                ArrayList updated = new ArrayList(CollectionUtils.collectionSizeOrDefault(groups, 10));
                for (GroupInfo info : groups) {
                    // Drops the member from the matching group only.
                    if (info.id.equals(groupId)) {
                        ArrayList remaining = new ArrayList();
                        for (Object o : info.members) {
                            if (!((GroupMember) o).id.equals(memberId)) {
                                remaining.add(o);
                            }
                        }
                        info = GroupInfo.copy(info, null, null, remaining, 7);
                    }
                    updated.add(info);
                }
                GroupStore.save(ctx, updated);
                // The counter is raised after saving so any state that reads groupsVersion sees a
                // change.
                groupsVersion.setIntValue(groupsVersion.getIntValue() + 1);
                return unit;
            case 15:
                Context ctx2 = (Context) arg1;
                GroupInfo group2 = (GroupInfo) arg2;
                String body = (String) arg3;
                CounterHolder groupsVersion2 = (CounterHolder) arg4;
                boolean saved = GroupStore.addMessage(ctx2, group2.id, body);
                // The counter is raised whether or not the message was new; the boolean only picks
                // the saved or already-exists toast text.
                groupsVersion2.setIntValue(groupsVersion2.getIntValue() + 1);
                int i = saved ? R.string.groups_message_saved : R.string.groups_message_exists;
                Object[] objArr = new Object[0];
                ValueWrapperFactory valueWrapperFactory = StringResources.factory;
                MessageHelpers.showToast(i, objArr, ctx2, 0);
                return unit;
            case 16:
                CalbeNexViewModel viewModel9 = (CalbeNexViewModel) arg1;
                Set<String> contactsToBlock = (Set) arg3;
                ActionCallback dismiss = (ActionCallback) arg2;
                MutableStateSource showContactDenyWarning4 = (MutableStateSource) arg4;
                UndoBlocker.blockWithUndo(viewModel9, contactsToBlock);
                showContactDenyWarning4.setValue(false);
                dismiss.invoke();
                return unit;
            case 17:
                ActionCallback dismiss2 = (ActionCallback) arg2;
                String str = (String) arg1;
                Context ctx3 = (Context) arg3;
                ActionCallback onAddSaveContact = (ActionCallback) arg4;
                dismiss2.invoke();
                // A non-null name means the contact is already saved, so a toast shows the name;
                // otherwise the add-contact flow runs.
                if (str != null) {
                    String savedText = StringResources.getString(R.string.contact_already_saved, str);
                    Toast.makeText(ctx3, savedText, 0).show();
                } else {
                    onAddSaveContact.invoke();
                }
                return unit;
            case 18:
                Float startPos = (Float) arg1;
                RangeSliderState state = (RangeSliderState) arg2;
                Float endPos = (Float) arg3;
                RangeInteractionSource interactionSource = (RangeInteractionSource) arg4;
                // Float.equals compares bit patterns, so equal targets leave the running animation
                // alone; a change to either end replaces it and marks it running and unfinished.
                if (!startPos.equals(state.startValue) || !endPos.equals(state.endValue)) {
                    state.startValue = startPos;
                    state.endValue = endPos;
                    state.animation = new LaunchedJob(interactionSource, ModifierFactory.defaultSpec, startPos, endPos, null);
                    state.animationState.active.setValue(Boolean.TRUE);
                    state.finished = false;
                    state.running = true;
                }
                return unit;
            case 19:
                ActionCallback callback = (ActionCallback) arg2;
                CoroutineScope2 coroutineScope = (CoroutineScope2) arg1;
                Context context2 = (Context) arg3;
                LaunchRequest request = (LaunchRequest) arg4;
                ComposeDefaults.launch(coroutineScope, null, null, new TaskCoroutine(callback, context2, request, null, (byte) 19), 3);
                return unit;
            case 20:
                StateSource permissionState = (MutableStateSource) arg1;
                ActionCallback refresh = (ActionCallback) arg2;
                Context appCtx = (Context) arg3;
                StateOwner truncatedCount = (StateOwner) arg4;
                NotificationHelper.process(appCtx, truncatedCount, refresh, (String) permissionState.getValue());
                return unit;
            case 21:
                MutableStateSource isPlaying = (MutableStateSource) arg1;
                MediaPlayer[] mediaPlayerHolder = (MediaPlayer[]) arg2;
                Context appCtx2 = (Context) arg3;
                Uri tone = (Uri) arg4;
                // Acts as a play/stop toggle. The one-element array lets the completion listener
                // and later toggles share the same player reference.
                if ((Boolean) isPlaying.getValue()) {
                    MediaPlayer mediaPlayer = mediaPlayerHolder[0];
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayerHolder[0] = null;
                    isPlaying.setValue(false);
                } else {
                    try {
                        MediaPlayer mediaPlayer2 = new MediaPlayer();
                        mediaPlayer2.setDataSource(appCtx2, tone);
                        mediaPlayer2.setOnCompletionListener(new CompletionListener(mediaPlayerHolder, isPlaying, (byte) 1));
                        // prepare() is synchronous, so any error from the source or preparation
                        // reaches the catch before the player is stored or the state set to
                        // playing.
                        mediaPlayer2.prepare();
                        mediaPlayer2.start();
                        mediaPlayerHolder[0] = mediaPlayer2;
                        isPlaying.setValue(true);
                    } catch (Throwable th) {
                        // On failure the player already in the holder, if any, is released and the
                        // state reset to not playing.
                        if (ResultUtils.exceptionOrNull(new BackupFailure(th)) != null) {
                            MediaPlayer mediaPlayer3 = mediaPlayerHolder[0];
                            if (mediaPlayer3 != null) {
                                mediaPlayer3.release();
                            }
                            mediaPlayerHolder[0] = null;
                            isPlaying.setValue(false);
                        }
                    }
                }
                return unit;
            case 22:
                CoroutineScope2 playScope = (CoroutineScope2) arg1;
                Context targetContext = (Context) arg2;
                File file = (File) arg3;
                String str2 = (String) arg4;
                ComposeDefaults.launch(playScope, null, null, new TaskCoroutine(targetContext, file, str2, null, (byte) 21), 3);
                return unit;
            case 23:
                BottomSheetModel state2 = (BottomSheetModel) arg1;
                SheetAnchor sheetAnchor = (SheetAnchor) arg2;
                SheetAnchor sheetAnchor2 = (SheetAnchor) arg3;
                SheetAnchor sheetAnchor3 = (SheetAnchor) arg4;
                // Stores the three anchors in the order given.
                state2.firstAnchor = sheetAnchor;
                state2.secondAnchor = sheetAnchor2;
                state2.thirdAnchor = sheetAnchor3;
                return unit;
            case 24:
                BottomSheetModel state3 = (BottomSheetModel) arg1;
                CoroutineScope2 scope = (CoroutineScope2) arg3;
                ContentHolder contentHolder = (ContentHolder) arg4;
                ActionCallback onExpanded = (ActionCallback) arg2;
                // A fully expanded sheet with a partial anchor steps down; otherwise it is closed and the callback runs afterwards.
                if ((SheetValue) state3.dragState.currentValue.getValue() == SheetValue.Expanded && state3.dragState.anchors().positions.containsKey(SheetValue.PartiallyExpanded)) {
                    // The two jobs are launched separately, and neither waits for the other.
                    ComposeDefaults.launch(scope, null, null, new ContentHolderTask(contentHolder, null, (byte) 9), 3);
                    ComposeDefaults.launch(scope, null, null, new SheetLauncher(state3, null, (byte) 0), 3);
                } else {
                    // onCompletion attaches onExpanded to the hide job, so the callback runs only
                    // after that job ends.
                    ComposeDefaults.launch(scope, null, null, new SheetLauncher(state3, null, (byte) 1), 3).onCompletion(new SheetResultHandler(onExpanded, (byte) 9));
                }
                return unit;
            case 25:
                Context ctx4 = (Context) arg1;
                ActionCallback closeInput = (ActionCallback) arg2;
                MutableStateSource customPattern = (MutableStateSource) arg3;
                MutableStateSource myFs = (MutableStateSource) arg4;
                // Only a pattern that addPattern accepts clears the input, reloads the list and
                // closes the editor; a rejected one stays in the field for editing.
                boolean added = ComposeLibrary.addPattern(ctx4, (String) customPattern.getValue());
                if (added) {
                    customPattern.setValue("");
                    myFs.setValue(ComposeLibrary.loadPatterns(ctx4));
                    closeInput.invoke();
                }
                return unit;
            case 26:
                StateOwner stateOwner = (StateOwner) arg1;
                Context ctx5 = (Context) arg2;
                Object[] formatArgs = new Object[1];
                SenderEntry entry = (SenderEntry) arg3;
                ((MutableStateSource) arg4).setValue(false);
                stateOwner.set(null);
                formatArgs[0] = entry.label;
                ValueWrapperFactory valueWrapperFactory2 = StringResources.factory;
                MessageHelpers.showToast(R.string.myfs_removed, formatArgs, ctx5, 0);
                return unit;
            case 27:
                TextLayoutFactory textRange = (TextLayoutFactory) arg1;
                DensityInfo symbol = (DensityInfo) arg2;
                StateOwner localUnit = (StateOwner) arg3;
                StateOwner failure = (StateOwner) arg4;
                return new TextLayoutHolder(textRange, symbol, localUnit, failure);
            case 28:
                MessageRecord message3 = (MessageRecord) arg1;
                // Passes a one-element id list so the shared selection handler works on this
                // message alone.
                CollectionIndexUtils.handleSelection((CoroutineScope2) arg2, (CalbeNexViewModel) arg3, (MutableStateSource) arg4, ListFactory.singletonList(message3.id)); return unit;
            default:
                WorkSpecUpdater updater = (WorkSpecUpdater) arg1;
                UUID uuid = (UUID) arg2;
                ForegroundInfo foregroundInfo = (ForegroundInfo) arg3;
                Context context3 = (Context) arg4;
                String uuid2 = uuid.toString();
                // Only an existing, unfinished WorkSpec can be moved to the foreground; otherwise
                // the IllegalStateException below is thrown.
                WorkSpec workSpec = updater.workSpecDao.getWorkSpec(uuid2);
                if (workSpec != null && !workSpec.state.isFinished()) {
                    TaskRunnerSource taskRunnerSource = updater.processor;
                    // Under the processor lock the worker moves from enqueuedWork to
                    // foregroundWork. The wake lock is created and acquired only the first time,
                    // and the foreground service is started for that worker.
                    synchronized (taskRunnerSource.lock) {
                        Logger.get().debug(TaskRunnerSource.TAG, "Moving WorkSpec (" + uuid2 + ") to the foreground");
                        ForegroundWorkSpec worker = (ForegroundWorkSpec) taskRunnerSource.enqueuedWork.remove(uuid2);
                        if (worker != null) {
                            if (taskRunnerSource.foregroundLock == null) {
                                (taskRunnerSource.foregroundLock = WakeLockFactory.newWakeLock(taskRunnerSource.appContext)).acquire();
                            }
                            taskRunnerSource.foregroundWork.put(uuid2, worker);
                            Intent startIntent = ForegroundIntentFactory.createStartForegroundIntent(taskRunnerSource.appContext, ModifierFactoryC.generationalId(worker.workSpec), foregroundInfo);
                            taskRunnerSource.appContext.startForegroundService(startIntent);
                        }
                    }
                    // The notify intent is sent even when no enqueued worker was found. It carries
                    // the notification, its id and type, and the WorkSpec id and generation.
                    SenderKey id = ModifierFactoryC.generationalId(workSpec);
                    String str3 = ForegroundIntentFactory.TAG;
                    Intent intent = new Intent(context3, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId);
                    intent.putExtra("KEY_GENERATION", id.generation);
                    context3.startService(intent);
                } else {
                    Assertions.throwIllegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                return null;
        }
    }

    /**
     * Puts viewModel in arg1, onUndo in arg2, pendingChange in arg3 and isSelectionMode in arg4.
     */
    public BackgroundTask(CalbeNexViewModel viewModel, Object pendingChange, ActionCallback onUndo, MutableStateSource isSelectionMode, byte b) {
        this.kind = b;
        this.arg1 = viewModel;
        this.arg3 = pendingChange;
        this.arg2 = onUndo;
        this.arg4 = isSelectionMode;
    }

    /**
     * The callback goes to arg2 and slot2 to arg1; slots 3 and 4 keep their positions.
     */
    public BackgroundTask(ActionCallback slot1, Object slot2, Object slot3, Object slot4, byte b) {
        this.kind = b;
        this.arg2 = slot1;
        this.arg1 = slot2;
        this.arg3 = slot3;
        this.arg4 = slot4;
    }

    /**
     * Same slot layout as the first constructor: the callback in arg2, state in arg3 and save in
     * arg4.
     */
    public BackgroundTask(Object viewModel, Object state, Object save, ActionCallback unblockContact, byte b) {
        this.kind = b;
        this.arg1 = viewModel;
        this.arg3 = state;
        this.arg4 = save;
        this.arg2 = unblockContact;
    }

    /**
     * Stores the four values in parameter order, for kinds whose first slot is not a callback.
     */
    public BackgroundTask(Object launcher, Object context, Object snackbarHostState, Object coroutine, byte b) {
        this.kind = b;
        this.arg1 = launcher;
        this.arg2 = context;
        this.arg3 = snackbarHostState;
        this.arg4 = coroutine;
    }
}
