package unnamed;

import android.os.Handler;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import ua.lormelor.androidtv.MainActivity;

/**
 * The Firebase installation id request failed or was cancelled: startup goes on at once, with the
 * device id App set, instead of after the 5 s fallback.
 */
public final class FailureListener implements OnFailureListener, OnCanceledListener {
    public final MainActivity activity;
    public final Handler handler;
    public final Runnable next;

    public FailureListener(MainActivity activity, Handler handler, Runnable next) {
        this.activity = activity;
        this.handler = handler;
        this.next = next;
    }

    @Override
    public void onFailure(Exception e) {
        onCanceled();
    }

    @Override
    public void onCanceled() {
        handler.removeCallbacks(next);
        next.run();
    }
}
