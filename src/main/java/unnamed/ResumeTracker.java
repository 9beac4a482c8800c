/*
 * Shared lifecycle owner whose resume handling follows a start counter: onStart increments
 * pendingCount and acts only on the 0-to-1 transition. It either dispatches ON_RESUME through the
 * registry or cancels a queued resume runnable on the handler.
 */
package unnamed;

import android.os.Handler;

public final class ResumeTracker implements LifecycleOwner {
    public static final ResumeTracker INSTANCE = new ResumeTracker();
    public int startCount;
    public int pendingCount;
    public Handler handler;
    public boolean resumePending = true;
    public boolean isVisible = true;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
    public final RunnableResume resumeRunnable = new RunnableResume(this, (byte) 9);
    public final TrackerCallback pauseRunnable = new TrackerCallback(this, (byte) 25);

    public final void onStart() {
        int i = pendingCount + 1;
        pendingCount = i;
        if (i == 1) {
            // The first resume is dispatched directly; later ones cancel the pending runnable.
            if (resumePending) {
                lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                resumePending = false;
                return;
            }
            Handler handler2 = handler;
            // getClass throws NullPointerException when no handler was assigned, so one must be
            // set before a 0-to-1 transition with resumePending false.
            handler2.getClass();
            handler2.removeCallbacks(resumeRunnable);
        }
    }

    @Override // unnamed.LifecycleOwner
    public final LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }
}
