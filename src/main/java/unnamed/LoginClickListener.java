package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;

/**
 * Buttons of the log-in prompts. Kind 3: MainActivity's session-expired "log in" (the login screen
 * restarts the start-up when it closes); kind 4: its "cancel" restarts the start-up as a guest;
 * kind 22: VideoDetailActivity's "log in to play".
 */
public final class LoginClickListener implements View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public LoginClickListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            ((StartupController) ((MainActivity) activity).userViewModel.repository).restart(false);
            return;
        }
        Intent intent = new Intent(activity, ProfileLoginActivity.class);
        if (kind == 3) {
            intent.putExtra("session_expired", true);
        }
        activity.startActivity(intent);
    }
}
