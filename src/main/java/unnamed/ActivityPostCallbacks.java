/*
 * Per-activity callbacks that raise the shared AppLifecycleTracker counters once an activity has
 * started or resumed. The started count is kept in the tracker, and the matching stop path counts
 * it back down.
 */
package unnamed;

import android.app.Activity;

public final class ActivityPostCallbacks extends ActivityCallbacksAdapter {
    final AppLifecycleTracker this$0;

    public ActivityPostCallbacks(AppLifecycleTracker appLifecycleTracker) {
        super();
        this.this$0 = appLifecycleTracker;
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        activity.getClass();
        AppLifecycleTracker appLifecycleTracker = this.this$0;
        int i = appLifecycleTracker.startedCount + 1;
        appLifecycleTracker.startedCount = i;
        // ON_START is emitted only by the first started activity after a stop, which is when the
        // stop path has set dispatchPending. Later starts only add to the count, and clearing the
        // flag keeps the event from repeating.
        if (i == 1 && appLifecycleTracker.dispatchPending) {
            appLifecycleTracker.registry.handleEvent(LifecycleEvent.ON_START);
            appLifecycleTracker.dispatchPending = false;
        }
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.this$0.activityResumed();
    }
}
