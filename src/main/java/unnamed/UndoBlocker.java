/*
 * Holds thread ids in shared static state while an undo window is open, before they are deleted.
 * Each call first deletes any set still pending. It then reads the delay from preferences, falls
 * back to 10 if the read fails, and clamps it to 0 to 60. A zero delay deletes the threads at
 * once; otherwise the delay and the ids are stored for later.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public abstract class UndoBlocker {
    public static final yv1 pendingThreadIds = StateFactory.create(null);
    public static final CounterHolder undoDelay = new CounterHolder(0);

    public static void blockWithUndo(CalbeNexViewModel viewModel, Set threadIds) {
        viewModel.getClass();
        threadIds.getClass();
        yv1 pending = pendingThreadIds;
        Set set = (Set) pending.getValue();
        // Deleting the earlier pending set first means at most one set waits at a time, and a new
        // call never silently drops the previous one.
        if (set != null) {
            pending.setValue(null);
            viewModel.deleteThreads(set);
        }
        // An empty set still flushes the earlier pending set before returning.
        if (threadIds.isEmpty()) {
            return;
        }
        Object storedSeconds;
        Context context = viewModel.context;
        try {
            storedSeconds = context.getSharedPreferences("calbenex_prefs", 0).getInt("block_undo_seconds", 10);
        } catch (Throwable v) {
            // A failed read is wrapped in d62 so the next step can swap in the fallback.
            storedSeconds = new d62(v);
        }
        Integer fallback = 10;
        // A wrapped failure uses 10, and the clamp keeps the result in range, so a stored 90
        // becomes 60 and -5 becomes 0.
        int seconds = RecordCodec.coerceInInt(((Number) (storedSeconds instanceof d62 ? fallback : storedSeconds)).intValue(), 0, 60);
        // A zero delay blocks at once; otherwise the threads wait for the undo window.
        if (seconds == 0) {
            viewModel.deleteThreads(threadIds);
        } else {
            undoDelay.set(seconds);
            pending.setValue(threadIds);
        }
    }
}
