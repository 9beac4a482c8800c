/*
 * Per-activity callbacks that forward post-resume to the tracker's onStart and count post-started
 * activities, sending ON_START on the first start after the tracker was marked visible.
 */
package unnamed;

import android.app.Activity;

public final class PostStartedCallbacks extends ActivityLifecycleAdapter {
    final ResumeTracker tracker;

    public PostStartedCallbacks(ResumeTracker resumeTracker) {
        this.tracker = resumeTracker;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.tracker.onStart();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ResumeTracker resumeTracker = tracker;
        int started = resumeTracker.pendingCount + 1;
        resumeTracker.pendingCount = started;
        // Example: with pendingCount 0 and isVisible true, a start makes the count 1 and emits
        // ON_START; a second activity makes it 2 and emits nothing.
        if (started == 1 && resumeTracker.isVisible) {
            resumeTracker.lifecycleRegistry.handleEvent(LifecycleEvent.ON_START);
            resumeTracker.isVisible = false;
        }
    }
}
