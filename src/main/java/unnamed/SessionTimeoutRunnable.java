package unnamed;

import ua.lormelor.androidtv.MainActivity;

/** Kind 19: after 22 minutes in the foreground MainActivity shows the splash and loads its data again. */
public final class SessionTimeoutRunnable implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public SessionTimeoutRunnable(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showSplash();
        activity.refreshData();
    }
}
