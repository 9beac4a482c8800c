/*
 * Activity lifecycle listener that drives a shared ResumeTracker. Before each activity is created,
 * it registers PostStartedCallbacks on that activity. Below API 29, it hands the tracker's pause
 * runnable to the activity's report fragment. On pause and on stop, it decrements the tracker's
 * counters and may schedule a resume check or emit ON_STOP.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class LifecycleActivityCallbacks extends ActivityLifecycleAdapter {
    final ResumeTracker tracker;

    public LifecycleActivityCallbacks(ResumeTracker resumeTracker) {
        this.tracker = resumeTracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // From API 29 nothing more is done here. Older levels depend on the report fragment found
        // by tag, which must exist, or getClass throws.
        if (Build.VERSION.SDK_INT >= 29) {
            return;
        }
        int flag = ReportFragment.f;
        Fragment findFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
        findFragmentByTag.getClass();
        ((ReportFragment) findFragmentByTag).processListener = tracker.pauseRunnable;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ResumeTracker resumeTracker = tracker;
        // When the last counted activity pauses (count 1 becomes 0), resumeRunnable is posted with
        // a 700 ms delay rather than run immediately.
        int remaining = resumeTracker.startCount - 1;
        resumeTracker.startCount = remaining;
        if (remaining == 0) {
            Handler handler = resumeTracker.handler;
            handler.getClass();
            handler.postDelayed(resumeTracker.resumeRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        ActivityRegistrar.register(activity, new PostStartedCallbacks(tracker));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ResumeTracker resumeTracker = tracker;
        int remaining = resumeTracker.pendingCount - 1;
        resumeTracker.pendingCount = remaining;
        // ON_STOP is sent only once pendingCount reaches zero while resumePending is set.
        // isVisible is then set true, which PostStartedCallbacks checks before sending ON_START.
        if (remaining == 0 && resumeTracker.resumePending) {
            resumeTracker.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
            resumeTracker.isVisible = true;
        }
    }
}
