/*
 * Handles clicks on a WidgetTvError, with the kind byte choosing the action. Every branch does
 * nothing when the widget has no errorInteraction, whose holder is cast to TvPlaybackActivity.
 * Kinds 0 and 4 and above run the interaction's callback if one is set, or else close the
 * activity. Kind 1 restarts playback and closes. Kind 2 opens login, first clearing the stored
 * user when isPlaying is true. Kind 3 opens login when isPlaying is false, and otherwise opens
 * subscriptions for the current channel.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.androidtv.widget.WidgetTvError;
import ua.lormelor.common.models.Channel;

public final class TvErrorClickListener implements View.OnClickListener {
    /**
     * Values other than 1, 2 and 3 fall into the same path as 0.
     */
    public final byte kind;
    public final WidgetTvError widget;

    public TvErrorClickListener(WidgetTvError widgetTvError, byte b) {
        this.kind = b;
        this.widget = widgetTvError;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ErrorInteraction interaction = widget.errorInteraction;
                if (interaction != null) {
                    // A non-null callback stored in target takes precedence over closing the
                    // activity.
                    Function0 callback = (Function0) ((ErrorInteraction) interaction).target;
                    if (callback != null) {
                        callback.invoke();
                        return;
                    } else {
                        ((TvPlaybackActivity) ((ErrorInteraction) interaction).holder).finish();
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                ErrorInteraction interaction6 = this.widget.errorInteraction;
                if (interaction6 != null) {
                    TvPlaybackActivity activity = (TvPlaybackActivity) ((ErrorInteraction) interaction6).holder;
                    int i4 = TvPlaybackActivity.FLAG_NONE;
                    // Playback restart is requested with false before the activity finishes.
                    activity.getPlaybackViewModel().playbackHolder.restart(false);
                    activity.finish();
                    return;
                }
                return;
            case 2:
                ErrorInteraction interaction5 = this.widget.errorInteraction;
                if (interaction5 != null) {
                    TvPlaybackActivity loginActivity = (TvPlaybackActivity) ((ErrorInteraction) interaction5).holder;
                    Intent loginIntent = new Intent(loginActivity, ProfileLoginActivity.class);
                    int i5 = TvPlaybackActivity.FLAG_NONE;
                    // The stored session is cleared and the activity finished only when isPlaying
                    // returns true. In both cases the login screen is started afterwards.
                    if (loginActivity.getPlaybackViewModel().isPlaying()) {
                        // The session is no longer valid: drop the stored user before logging in again.
                        loginIntent.putExtra("session_expired", true);
                        StartupController controller = (StartupController) ((ChannelViewModel) loginActivity.viewModelLazy.getValue()).playbackHolder;
                        // Clears the authorized flag, both stored preference keys, and the
                        // in-memory user and token.
                        AppInfo.isAuthorized = false;
                        UserRepository userRepository = controller.getUserRepository();
                        SharedPreferences preferences = userRepository.getPrefs().getPreferences();
                        preferences.edit().remove("lormelor.user.profile").apply();
                        preferences.edit().remove("lormelor.user_id").apply();
                        userRepository.setUser(null);
                        userRepository.setJwt(null);
                        loginActivity.finish();
                    }
                    // Login is started in both cases, but the session_expired extra is present
                    // only when the session was cleared.
                    loginActivity.startActivity(loginIntent);
                    return;
                } else {
                    return;
                }
            case 3:
                ErrorInteraction interaction4 = this.widget.errorInteraction;
                if (interaction4 != null) {
                    TvPlaybackActivity activity2 = (TvPlaybackActivity) ((ErrorInteraction) interaction4).holder;
                    int i7 = TvPlaybackActivity.FLAG_NONE;
                    // When isPlaying is false, the login screen opens instead of subscriptions.
                    if (!activity2.getPlaybackViewModel().isPlaying()) {
                        activity2.startActivity(new Intent(activity2, ProfileLoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(activity2, SubscriptionsActivity.class);
                    Channel channel = activity2.currentChannel;
                    // With no current channel, the id sent is 0 and the name is null.
                    intent.putExtra("channel_id", channel != null ? channel.getId() : 0);
                    Channel channel2 = activity2.currentChannel;
                    intent.putExtra("channel_name", channel2 != null ? channel2.getName() : null);
                    activity2.startActivity(intent);
                    return;
                }
                return;
            default:
                // Behaves exactly like kind 0: run the callback if one is set, otherwise finish
                // the activity.
                ErrorInteraction interaction2 = this.widget.errorInteraction;
                if (interaction2 != null) {
                    Function0 errorCallback2 = (Function0) ((ErrorInteraction) interaction2).target;
                    if (errorCallback2 != null) {
                        errorCallback2.invoke();
                        return;
                    } else {
                        ((TvPlaybackActivity) ((ErrorInteraction) interaction2).holder).finish();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
