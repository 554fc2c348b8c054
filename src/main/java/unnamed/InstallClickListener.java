package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ua.lormelor.androidtv.MainActivity;

/**
 * Kind 0: "install" of MultiModeDialog kind 7 (the not-a-TV warning) opens the app's store page,
 * as ActionDispatcher kind 8 does; a device with no store gets a short toast.
 */
public final class InstallClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public InstallClickListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Google Play unavailable!", Toast.LENGTH_SHORT).show();
        }
    }
}
