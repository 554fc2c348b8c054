/*
 * Process-wide activity callbacks that maintain AppLifecycleTracker's started and resumed counts.
 * Before each activity is created, an ActivityPostCallbacks is registered for it, and that object
 * counts starts and resumes; pauses and stops are counted down here. When the last resumed
 * activity pauses, the tracker's delayedPause runs 700 ms later. When the last started activity
 * stops after a first resume, ON_STOP is sent and the next ON_START is marked pending.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends ActivityCallbacksAdapter {
    final AppLifecycleTracker this$0;

    public ProcessLifecycleCallbacks(AppLifecycleTracker appLifecycleTracker) {
        super();
        this.this$0 = appLifecycleTracker;
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // A fresh post-callbacks object is registered per activity, so the increments happen in
        // the post-started and post-resumed phases.
        ActivityCallbacksKt.onActivityCreated(activity, new ActivityPostCallbacks(this.this$0));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        AppLifecycleTracker appLifecycleTracker = this.this$0;
        int i = appLifecycleTracker.resumedCount - 1;
        appLifecycleTracker.resumedCount = i;
        if (i == 0) {
            Handler handler = appLifecycleTracker.handler;
            handler.getClass();
            // The pause is not reported at once; it is deferred by 700 ms through the tracker's
            // handler.
            handler.postDelayed(appLifecycleTracker.delayedPause, 700L);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
        AppLifecycleTracker appLifecycleTracker = this.this$0;
        int i = appLifecycleTracker.startedCount - 1;
        appLifecycleTracker.startedCount = i;
        // ON_STOP is sent only when the started count reaches zero and a first resume has
        // happened. Setting dispatchPending lets the next first start emit ON_START.
        if (i == 0 && appLifecycleTracker.firstResume) {
            appLifecycleTracker.registry.handleEvent(LifecycleEvent.ON_STOP);
            appLifecycleTracker.dispatchPending = true;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Below API 29, the report fragment found by its tag receives the tracker's initialPause.
        // The null check that follows fails if that fragment is missing.
        if (Build.VERSION.SDK_INT < 29) {
            int i = LifecycleReportFragment.flag;
            LifecycleReportFragment reportFragment = (LifecycleReportFragment) activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            reportFragment.getClass();
            reportFragment.initialPause = this.this$0.initialPause;
        }
    }
}
