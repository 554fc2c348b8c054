/*
 * Runnable whose work is chosen by kind. Kind 0 reads a static field of the alarm scheduler
 * broadcast receiver and returns, and every other kind calls CrashlyticsWorker.c().
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class DispatchRunnable4 implements Runnable {
    public final byte kind;

    public DispatchRunnable4(byte kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            default:
                CrashlyticsWorker.c();
                return;
        }
    }
}
