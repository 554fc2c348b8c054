/*
 * Counts resumed activities and reports the first resume to a lifecycle registry, which
 * getLifecycle exposes. The first time the resume count reaches 1, ON_RESUME is dispatched once.
 * On later moves from 0 to 1, the delayedPause callback is removed from handler instead.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleTracker implements HasLifecycle {
    /**
     * Shared single instance, created when the class loads.
     */
    public static final AppLifecycleTracker instance = new AppLifecycleTracker();
    public Handler handler;
    public int resumedCount;
    public int startedCount;
    public boolean firstResume = true;
    public boolean dispatchPing = true;
    public final LifecycleStateRegistry registry = new LifecycleStateRegistry(this);
    public final DispatchRunnable2 delayedPause = new DispatchRunnable2(this, (byte) 22);
    public final ChildFocusListener initialPause = new ChildFocusListener(this, (byte) 3);

    public final void activityResumed() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        if (i == 1) {
            if (this.firstResume) {
                this.registry.dispatchEvent(LifecycleEvent.ON_RESUME);
                this.firstResume = false;
                return;
            }
            Handler handler = this.handler;
            // getClass throws NullPointerException if handler was never set, so any resume after
            // the first needs handler assigned beforehand.
            handler.getClass();
            handler.removeCallbacks(this.delayedPause);
        }
    }

    @Override
    public final LifecycleHandle getLifecycle() {
        return this.registry;
    }
}
