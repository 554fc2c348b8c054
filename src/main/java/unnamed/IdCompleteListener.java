package unnamed;

import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ua.lormelor.androidtv.MainActivity;

/**
 * The Firebase installation id arrived: it is stored, the device id becomes the MD5 of the device
 * key followed by it, and startup goes on at once instead of after the 5 s fallback. A failed or
 * cancelled request is left to FailureListener.
 */
public final class IdCompleteListener implements OnCompleteListener<String> {
    public final MainActivity activity;
    public final Handler handler;
    public final String deviceKey;
    public final Runnable next;

    public IdCompleteListener(MainActivity activity, Handler handler, String deviceKey, Runnable next) {
        this.activity = activity;
        this.handler = handler;
        this.deviceKey = deviceKey;
        this.next = next;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            return;
        }
        String id = task.getResult();
        handler.removeCallbacks(next);
        activity.preferences.edit().putString("lormelor_tv_fbid", id).apply();
        AppInfo.setMd5Hash(deviceKey.concat(id));
        next.run();
    }
}
