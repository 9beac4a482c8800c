/*
 * Runs one of many small UI and background actions picked by a kind code, reading its inputs from
 * three untyped slots whose types depend on that code. A caller builds an instance with the slot
 * values and a kind, then calls invoke, which casts the slots, does the action and usually returns
 * Unit. Most branches update Compose MutableState holders, launch coroutine tasks in a view-model
 * or UI scope, or start Android intents. A few compute and return a value instead. The runner
 * holds only final fields, so any state it changes lives in the objects it was given.
 */
package unnamed;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calbenex.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActionRunner implements ActionCallback {
    /**
     * Selects the branch of invoke: values 0 to 28 have their own case, and any other value runs
     * the default share branch.
     */
    public final byte kind;
    /**
     * The slots are cast according to kind, so a kind paired with slots of the wrong types fails
     * only with a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor; the three slot values come first and the kind byte last.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes the kind to 18, the recomposition branch; the Marker argument is not stored.
     */
    public ActionRunner(Composer composer, MessageUi messageUi, SnapshotHolder snapshotHolder, Marker marker) {
        this.kind = 18;
        this.first = composer;
        this.second = messageUi;
        this.third = snapshotHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TaskHolder task = (TaskHolder) this.first;
                ExecutorHolder executors = (ExecutorHolder) this.second;
                SentFlagRef flag = (SentFlagRef) this.third;
                // The task runs first, and only afterwards is one count released from the shared
                // state counter for this flag's tag.
                task.run();
                AtomicInteger state = (StateCounter) executors.state;
                int tag = flag.tag;
                int current;
                // Decrement only while the 4-bit tag in bits 27..30 still matches
                do {
                    // Example: a state holding tag 3 in bits 27..30 with a count of 5 drops to a
                    // count of 4 for a flag tagged 3, but stays unchanged for a flag tagged 2.
                    // compareAndSet retries if another thread changed the value in between.
                    current = state.get();
                } while (!state.compareAndSet(current, (current >>> 27 & 0xf) == tag ? current - 1 : current));
                return Unit.INSTANCE;
            }
            case 1: {
                BackupEntry entry = (BackupEntry) this.first;
                Context context = (Context) this.second;
                ActionCallback fallback = (ActionCallback) this.third;
                // Only .txt backups are opened in a viewer here; every other entry is handed to
                // the fallback callback.
                if (entry.fileName.endsWith(".txt")) {
                    String mimeType = entry.fileName.endsWith(".txt") ? "text/plain" : "application/json";
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(entry.uri, mimeType);
                        // Flag value 1 grants the viewing app read access to the content URI.
                        intent.addFlags(1);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Object[] args = new Object[0];
                        StringSource strings = AppStrings.source;
                        // When no installed app can show the file, a toast reports it instead of
                        // letting the exception escape.
                        ConvenienceUtils.showToast(R.string.no_app_for_file, args, context, 1);
                    }
                } else {
                    fallback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CalbeNexViewModel viewModel = (CalbeNexViewModel) this.first;
                BackupEntry entry = (BackupEntry) this.second;
                MutableState selected = (MutableState) this.third;
                Uri uri = entry.uri;
                Application application = viewModel.application;
                CloseableScope scope = ViewModelScopes.get(viewModel);
                DefaultDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
                // The backup URI is processed on the IO dispatcher in the scope tied to the view
                // model, not the caller's scope.
                ComposeDefaults.launch(scope, IoDispatcher.INSTANCE, null, new BackupUriTask(application, uri, viewModel, null, (byte) 0), 2);
                // The selection is cleared right after launching, without waiting for the task to
                // finish.
                selected.setValue(null);
                return Unit.INSTANCE;
            }
            case 3: {
                Toggleable toggle = (Toggleable) this.first;
                CoroutineScope2 scope = (CoroutineScope2) this.second;
                MutableState visible = (MutableState) this.third;
                // Nothing happens when the toggle is not active; otherwise the task is launched
                // and the visibility state is set false in the same call.
                if (toggle.isActive()) {
                    ComposeDefaults.launch(scope, null, null, new ToggleTask(toggle, null, (byte) 0), 3);
                    visible.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList selection = (ArrayList) this.first;
                MutableState dialogVisible = (MutableState) this.second;
                CalbeNexViewModel viewModel = (CalbeNexViewModel) this.third;
                // The dialog closes before any keyword is applied, then each selected entry is
                // applied in list order; an empty selection only closes the dialog.
                dialogVisible.setValue(Boolean.FALSE);
                int size = selection.size();
                int index = 0;
                while (index < size) {
                    Object item = selection.get(index);
                    index++;
                    viewModel.applyKeyword((KeywordEntry) item);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CalbeNexViewModel viewModel = (CalbeNexViewModel) this.first;
                MessageDirection direction = (MessageDirection) this.second;
                MutableState input = (MutableState) this.third;
                // The text is read before the field is cleared, so the launched task gets the
                // typed value while the input resets to empty at once.
                String value = (String) input.getValue();
                ComposeDefaults.launch(ViewModelScopes.get(viewModel), null, null, new ViewModelTask(viewModel, direction, value, null, (byte) 5), 3);
                input.setValue("");
                return Unit.INSTANCE;
            }
            case 6: {
                BringIntoViewNode node = (BringIntoViewNode) this.first;
                Object translated = null;
                // localRect yields the request's bounds or null; with null the branch skips the
                // size check and returns null.
                BoundsRect rect = BringIntoViewNode.localRect(node, (NodeCoordinates) this.second, (ScrollRequest) this.third);
                if (rect != null) {
                    ScrollableNode scrollable = node.scrollable;
                    // A measured size equal to the packed -1 value means the scrollable has no
                    // size yet, which is reported as an illegal state.
                    if (IntSizes.matches(scrollable.measuredSize, -1L)) {
                        Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping both packed sign bits negates the scroll offset
                    translated = rect.translate(scrollable.scrollDelta(rect, scrollable.containerSize(), 0L) ^ 0x8000000080000000L);
                }
                return translated;
            }
            case 7: {
                CalbeNexViewModel viewModel = (CalbeNexViewModel) this.first;
                StringHolder entry = (StringHolder) this.second;
                ActionCallback onDone = (ActionCallback) this.third;
                String value = entry.value;
                // The task runs asynchronously; onDone fires right after launch, not after the
                // task completes.
                ComposeDefaults.launch(ViewModelScopes.get(viewModel), null, null, new WhitelistTask(viewModel, value, null, (byte) 0), 3);
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                Context context = (Context) this.first;
                UriCallback launcher = (UriCallback) this.second;
                MutableState pendingUri = (MutableState) this.third;
                Unit unit = Unit.INSTANCE;
                Object outcome;
                try {
                    // Captures go into a cache subfolder created when missing; the mkdirs result
                    // is ignored, so a failure shows up later inside the try.
                    File dir = new File(context.getCacheDir(), "mms_cam");
                    dir.mkdirs();
                    // listFiles returns null when the folder can't be listed, and then pruning is
                    // skipped.
                    File[] files = dir.listFiles();
                    if (files != null) {
                        // Sort the old captures and delete all but the first ten
                        Iterator iterator = CollectionHelpers.skip(10, ArrayHelpers.sortedWith(files, new KindComparator((byte) 24))).iterator();
                        while (iterator.hasNext()) {
                            ((File) iterator.next()).delete();
                        }
                    }
                    // The millisecond timestamp in the name keeps each capture file distinct.
                    File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    // The provider authority is the package name plus .mmsfiles; getUriForFile
                    // throws if no provider matches, and that lands in the catch below.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".mmsfiles", photo);
                    // The URI is stored in state before the camera launcher starts, so the state
                    // already holds the target file when the launch happens.
                    pendingUri.setValue(uri);
                    launcher.launch(uri);
                    outcome = unit;
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                }
                // Any failure in the block, including a launch error, is reported only as a toast;
                // the branch still returns Unit.
                if (Result.exceptionOrNull(outcome) != null) {
                    Object[] args = new Object[0];
                    StringSource strings = AppStrings.source;
                    ConvenienceUtils.showToast(R.string.attach_camera_failed, args, context, 1);
                }
                return unit;
            }
            case 9: {
                String key = (String) this.first;
                ContentFunction onChange = (ContentFunction) this.second;
                MutableState enabled = (MutableState) this.third;
                // A null key skips the callback; otherwise it receives the key and the current
                // enabled value.
                if (key != null) {
                    Boolean value = (Boolean) enabled.getValue();
                    onChange.invoke(key, value);
                }
                return Unit.INSTANCE;
            }
            case 10:
                ((CalbeNexViewModel) this.first).runBulkAction((String) this.second, (String) this.third, EmptyItems.INSTANCE);
                return Unit.INSTANCE;
            case 11: {
                ActionCallback onDismiss = (ActionCallback) this.first;
                CalbeNexViewModel viewModel = (CalbeNexViewModel) this.second;
                Context context = (Context) this.third;
                // The dialog is dismissed before the context action is submitted with the second
                // argument true.
                onDismiss.invoke();
                viewModel.performAction(new ContextAction(context, (byte) 2), true);
                return Unit.INSTANCE;
            }
            case 12: {
                ActionCallback onDismiss = (ActionCallback) this.first;
                MessageRecord record = (MessageRecord) this.second;
                MutableState target = (MutableState) this.third;
                onDismiss.invoke();
                // The message id is written to the target state only after the dismiss callback
                // has run.
                target.setValue(record.id);
                return Unit.INSTANCE;
            }
            case 13: {
                ActionCallback onDismiss = (ActionCallback) this.first;
                CalbeNexViewModel viewModel = (CalbeNexViewModel) this.second;
                MessageRecord record = (MessageRecord) this.third;
                onDismiss.invoke();
                // Acts on just this one message: it becomes the only selection, its read flag is
                // inverted and the selection is applied, in that order.
                viewModel.select(Lists.of(record.id));
                viewModel.setRead(!record.read);
                viewModel.applySelection();
                return Unit.INSTANCE;
            }
            case 14: {
                MutableState target = (MutableState) this.first;
                KeyedValue entry = (KeyedValue) this.second;
                MutableState flag = (MutableState) this.third;
                target.setValue(entry.value);
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 15: {
                ScrollableNode node = (ScrollableNode) this.first;
                TargetState target = (TargetState) this.second;
                RectProvider provider = (RectProvider) this.third;
                Unit unit = Unit.INSTANCE;
                RequestQueue queue = node.requests;
                // Resume every queued request whose bounds are already fully visible
                while (true) {
                    RequestVector pending = queue.items;
                    int count = pending.size;
                    if (count == 0) {
                        break;
                    }
                    if (count == 0) {
                        Errors.throwNoSuchElement("MutableVector is empty.");
                        return null;
                    }
                    count--;
                    // Each pass checks only the newest request at the end of the vector; a null
                    // bounds result counts as visible, so that request is resumed too.
                    BoundsRect bounds = (BoundsRect) ((ScrollRequestEntry) pending.content[count]).currentBounds.invoke();
                    // The first request whose bounds are not fully visible ends the loop, leaving
                    // it and every older request queued.
                    if (bounds == null ? false : !ScrollableNode.isFullyVisible(node, bounds, 0L, 0L, 3)) {
                        break;
                    }
                    RequestVector remaining = queue.items;
                    ((ScrollRequestEntry) remaining.removeAt(remaining.size - 1)).continuation.resume(unit);
                }
                // Focus tracking stops once the focused bounds are fully visible.
                if (node.trackingFocus) {
                    BoundsRect focused = (BoundsRect) node.focusedBounds.invoke();
                    if (focused != null && ScrollableNode.isFullyVisible(node, focused, 0L, 0L, 3)) {
                        node.trackingFocus = false;
                    }
                }
                // The scroll target is recomputed only after the queue has been drained as far as
                // possible.
                target.value = node.computeTarget(provider, 0L);
                return unit;
            }
            case 16: {
                CoroutineScope2 scope = (CoroutineScope2) this.first;
                MutableState expanded = (MutableState) this.second;
                PagerState pager = (PagerState) this.third;
                // The expanded flag is flipped, and the pager task is launched only when the new
                // value is true, so collapsing launches nothing.
                expanded.setValue(!(Boolean) expanded.getValue());
                if ((Boolean) expanded.getValue()) {
                    ComposeDefaults.launch(scope, null, null, new PagerTask(pager, null, (byte) 1), 3);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                CalbeNexViewModel viewModel = (CalbeNexViewModel) this.first;
                CategoryRequest request = (CategoryRequest) this.second;
                MutableState pending = (MutableState) this.third;
                // The category request goes to an asynchronous task, and the pending state is
                // cleared at once rather than when the task ends.
                ComposeDefaults.launch(ViewModelScopes.get(viewModel), null, null, new ViewModelTask(viewModel, request, null, (byte) 6), 3);
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) this.first;
                MessageUi messageUi = (MessageUi) this.second;
                SnapshotHolder snapshotHolder = (SnapshotHolder) this.third;
                WriteState writeState = composer.writeState;
                MessageUi previousUi = writeState.current;
                // Recompose with temporary state, restoring everything afterwards
                try {
                    writeState.current = messageUi;
                    SnapshotHolder savedSnapshot = composer.snapshot;
                    int[] savedSlots = composer.groupSlots;
                    PendingMap savedPending = composer.pendingMap;
                    // Slot and pending data are cleared so the recomposition starts without the
                    // outer composition's groups.
                    composer.groupSlots = null;
                    composer.pendingMap = null;
                    try {
                        composer.snapshot = snapshotHolder;
                        boolean savedEnabled = writeState.enabled;
                        try {
                            // Writes are disabled during recompose; each finally restores its own
                            // fields even when recompose throws, the innermost first.
                            writeState.enabled = false;
                            composer.recompose(null, null);
                        } finally {
                            writeState.enabled = savedEnabled;
                        }
                    } finally {
                        composer.snapshot = savedSnapshot;
                        composer.groupSlots = savedSlots;
                        composer.pendingMap = savedPending;
                    }
                } finally {
                    // The previous UI is restored last, after the composer's snapshot, slots and
                    // pending map are back.
                    writeState.current = previousUi;
                }
                return Unit.INSTANCE;
            }
            case 19: {
                NetworkConstraint constraint = (NetworkConstraint) this.first;
                ConnectivityManager manager = (ConnectivityManager) this.second;
                ConstraintCallback callback = (ConstraintCallback) this.third;
                // Unregistering happens only when the constraint reports its callback as
                // registered; ConnectivityManager throws IllegalArgumentException for a callback
                // it does not know.
                if (constraint.registered) {
                    WorkLogger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister callback");
                    manager.unregisterNetworkCallback(callback);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                FlowHolder holder = (FlowHolder) this.first;
                PagerState pager = (PagerState) this.second;
                ScopeRef scope = (ScopeRef) this.third;
                // Builds a new measurer from the pager's current density and the latest page info,
                // then returns both together with the pager and scope as a layout result.
                PageInfo value = (PageInfo) holder.getValue();
                PageMeasurer measurer = new PageMeasurer((LayoutDensity) pager.config.densityState.getValue(), value);
                return new PageLayoutResult(pager, value, scope, measurer);
            }
            case 21: {
                CalbeNexViewModel viewModel = (CalbeNexViewModel) this.first;
                String text = (String) this.second;
                CounterHolder counter = (CounterHolder) this.third;
                // The job gets a callback built around the counter, along with the application
                // context and the text.
                CounterCallback callback = new CounterCallback(counter, (byte) 0);
                Application application = viewModel.application;
                ComposeDefaults.launch(ViewModelScopes.get(viewModel), null, null, new ViewModelJob(viewModel, callback, application, text, null, (byte) 9), 3);
                return Unit.INSTANCE;
            }
            case 22: {
                Context context = (Context) this.first;
                LearnedRule rule = (LearnedRule) this.second;
                CounterHolder counter = (CounterHolder) this.third;
                List rules = LearnedRules.defaults;
                LearnedRules.delete(context, rule.id);
                // The counter is bumped after the rule is deleted, marking that the rule list has
                // changed.
                counter.setCount(counter.getCount() + 1);
                return Unit.INSTANCE;
            }
            case 23: {
                Context context = (Context) this.first;
                Object[] args = new Object[2];
                SenderListSuccess success = (SenderListSuccess) this.second;
                ActionCallback onDone = (ActionCallback) this.third;
                String xml = success.xml;
                // The imported XML and the import time in milliseconds are saved to private
                // preferences; apply writes them to disk asynchronously.
                SharedPreferences preferences = context.getSharedPreferences("calbenex_prefs", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("sender_list_imported_xml", xml);
                editor.putLong("sender_list_imported_at_ms", System.currentTimeMillis());
                editor.apply();
                // The store is reloaded right away; it still sees the new values, because apply
                // updates the in-memory preferences before returning.
                SenderListStore.INSTANCE.update(SenderLists.load(context));
                // The toast's two format arguments are the source label and the number of entries
                // added.
                args[0] = success.source.label();
                args[1] = success.added;
                StringSource strings = AppStrings.source;
                ConvenienceUtils.showToast(R.string.sender_list_loaded_added, args, context, 1);
                // The shared refresh counter is incremented so its readers pick up the new list,
                // and onDone runs last.
                CounterHolder version = ListRefresh.counter;
                version.setCount(version.getCount() + 1);
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                Context context = (Context) this.first;
                ActionBlock block = (ActionBlock) this.second;
                ActionCallback onDone = (ActionCallback) this.third;
                // A missing or non-clipboard service leaves the manager null, and the text stays
                // null.
                Object service = context.getSystemService("clipboard");
                ClipboardManager manager;
                if (service instanceof ClipboardManager) {
                    manager = (ClipboardManager) service;
                } else {
                    manager = null;
                }
                String text = null;
                if (manager != null) {
                    ClipData primaryClip = manager.getPrimaryClip();
                    if (primaryClip != null) {
                        // A clip with no items counts as no clip; only its first item is read,
                        // coerced to text.
                        if (primaryClip.getItemCount() <= 0) {
                            primaryClip = null;
                        }
                        if (primaryClip != null) {
                            ClipData.Item item = primaryClip.getItemAt(0);
                            if (item != null) {
                                CharSequence sequence = item.coerceToText(context);
                                if (sequence != null) {
                                    text = sequence.toString();
                                }
                            }
                        }
                    }
                }
                // An empty string stands in when nothing readable is on the clipboard, so the
                // importer always receives non-null text.
                SenderListImporter.importText(context, block, onDone, text != null ? text : "");
                return Unit.INSTANCE;
            }
            case 25: {
                ContentFunction content = (ContentFunction) this.first;
                FailedCountRef ref = (FailedCountRef) this.second;
                Key key = (Key) this.third;
                ScopeOwner owner = (ScopeOwner) ref.owner;
                ObjectMap scopes = owner.scopes;
                // The owner's key map is created on first use and stored on the owner for later
                // calls.
                if (scopes == null) {
                    long[] empty = MapSentinels.EMPTY;
                    scopes = new ObjectMap();
                    owner.scopes = scopes;
                }
                Object existing = scopes.get(key);
                // Each key gets one scope, created once and then reused; it is marked not stale
                // before the content runs.
                if (existing == null) {
                    existing = new KeyScope(owner);
                    scopes.set(key, existing);
                }
                KeyScope scope = (KeyScope) existing;
                scope.stale = false;
                content.invoke(scope, key);
                return Unit.INSTANCE;
            }
            case 26: {
                ActionBlock block = (ActionBlock) this.first;
                String text = (String) this.second;
                MutableState pending = (MutableState) this.third;
                // The text is submitted before the pending state is cleared.
                block.submit(text);
                pending.setValue(null);
                return Unit.INSTANCE;
            }
            case 27: {
                Context context = (Context) this.first;
                LearnedRule rule = (LearnedRule) this.second;
                ActionCallback onDone = (ActionCallback) this.third;
                List rules = LearnedRules.defaults;
                LearnedRules.delete(context, rule.id);
                Object[] args = new Object[0];
                StringSource strings = AppStrings.source;
                // Unlike case 22, this branch confirms the deletion with a toast and then calls
                // onDone instead of bumping a counter.
                Toast.makeText(context, ResourceStrings.getString(ResourceStrings.current(), R.string.learned_rule_deleted, args), 1).show();
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                MutableState playing = (MutableState) this.first;
                // The one-element array is a shared slot, also handed to the completion listener,
                // so both can release and clear the same player.
                MediaPlayer[] players = (MediaPlayer[]) this.second;
                File file = (File) this.third;
                Unit unit = Unit.INSTANCE;
                // A true playing state makes this call stop playback: the player is released, the
                // slot cleared and the state set false.
                if ((Boolean) playing.getValue()) {
                    MediaPlayer player = players[0];
                    if (player != null) {
                        player.release();
                    }
                    players[0] = null;
                    playing.setValue(Boolean.FALSE);
                } else {
                    Object outcome;
                    try {
                        MediaPlayer player = new MediaPlayer();
                        // The player is placed in the slot before setup, so a failure in
                        // setDataSource, prepare or start can still be released below.
                        players[0] = player;
                        player.setDataSource(file.getAbsolutePath());
                        player.setOnCompletionListener(new PlaybackListener(players, playing, (byte) 0));
                        // prepare is synchronous and blocks until the file is ready to play.
                        player.prepare();
                        player.start();
                        players[0] = player;
                        playing.setValue(Boolean.TRUE);
                        outcome = unit;
                    } catch (Throwable e) {
                        outcome = new ResultFailure(e);
                    }
                    // On any failure the partly set-up player is released and the state is set
                    // back to not playing.
                    if (Result.exceptionOrNull(outcome) != null) {
                        MediaPlayer player = players[0];
                        if (player != null) {
                            player.release();
                        }
                        players[0] = null;
                        playing.setValue(Boolean.FALSE);
                    }
                }
                return unit;
            }
            default: {
                Context context = (Context) this.first;
                File file = (File) this.second;
                String mimeType = (String) this.third;
                // Sharing uses the same .mmsfiles provider authority as the camera branch.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".mmsfiles", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(mimeType);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // Flag 1 together with the ClipData copy of the URI lets the app chosen in the
                // chooser read the file.
                intent.addFlags(1);
                intent.setClipData(ClipData.newRawUri(null, uri));
                Object[] args = new Object[0];
                StringSource strings = AppStrings.source;
                // The chooser title comes from the current string resources.
                context.startActivity(Intent.createChooser(intent, ResourceStrings.getString(ResourceStrings.current(), R.string.common_share, args)));
                return Unit.INSTANCE;
            }
        }
    }
}
