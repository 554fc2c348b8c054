/*
 * Base activity that opens the player, video-category and video-detail screens through intents,
 * sending them through the launcher field when it is set. openVideo and openVideoChecked decide
 * whether an adult video first needs a PIN dialog or the other dialog before reaching
 * openVideoDetail. The listeners attached to those dialogs receive the video id and type. Which
 * player activity opens depends on a stored preference.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import timber.log.Timber;

import ua.lormelor.androidtv.App;
import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;
import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.vod.Video;

public abstract class ContentLauncherFragment extends FragmentActivity {
    public ActivityResultLauncher launcher;

    // The screens' view models come from the application's view-model table.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A null channel opens nothing. A player_pref_key of 0 picks LiteTvActivity, and any other
     * value picks TvPlaybackActivity. A missing key falls back to
     * ProfileSettingsFragment.DEFAULT_PLAYER.
     */
    public final void openPlayer(Channel channel, long catId, long programId) {
        if (channel == null) return;
        Object[] args = new Object[0];
        Timber.Forest.getClass();
        Logger3.log(args);
        Intent intent;
        if (PreferenceUtils.getPreferences(this).getInt(
                "ua.lormelor.androidtv.settings.player_pref_key", ProfileSettingsFragment.DEFAULT_PLAYER) == 0) {
            intent = new Intent(this, LiteTvActivity.class);
        } else {
            intent = new Intent(this, TvPlaybackActivity.class);
        }
        intent.putExtra("channel_id", channel.getId());
        intent.putExtra("cat_id", catId);
        intent.putExtra("program_id", programId);
        ActivityResultLauncher handler = this.launcher;
        // With a launcher, the result comes back to whoever registered it. Without one, the player
        // starts through plain startActivity and no result is returned.
        if (handler != null) {
            handler.launch(intent, null);
        } else {
            startActivity(intent);
        }
    }

    /**
     * An adult video with a saved PIN shows the PIN dialog when the app is initialized or
     * launchCount is 0. An adult video with no PIN shows the other dialog when the app is active,
     * launchCount is 0 or PINs are disabled. In every other case it falls through. For example,
     * isAdult true, a non-empty PIN, initialized false and launchCount 3 skips both branches, so
     * the detail screen opens directly.
     */
    public final void openVideoChecked(long videoId, boolean isAdult, String mType) {
        String pin = getAdultPin();
        Object[] args = {videoId, mType, isAdult, !pin.isEmpty()};
        Timber.Forest.getClass();
        Logger3.log(args);
        if (isAdult && !pin.isEmpty()) {
            App app = App.instance;
            if (app.initialized || app.launchCount == 0) {
                SubscriptionDialog dialog = new SubscriptionDialog(this, pin);
                dialog.callback = new PinConfirmedListener(this, videoId, mType);
                dialog.show();
                return;
            }
        }
        if (pin.isEmpty() && isAdult) {
            App app2 = App.instance;
            if (app2.active || app2.launchCount == 0 || !ColorPalette.pinEnabled) {
                MultiModeDialog dialog = new MultiModeDialog(this);
                dialog.binding = new PinRejectedListener(this, videoId, mType);
                dialog.show();
                return;
            }
        }
        openVideoDetail(videoId, mType);
    }

    public final void openVideo(Video video) {
        // An id of -1 counts as no video, so nothing opens.
        if (video == null || video.getId() == -1) return;
        long id = video.getId();
        String type = video.getMType();
        openVideoChecked(id, video.isAdult(), type);
    }

    public final String getAdultPin() {
        // Returns an empty string when no PIN is stored, and callers treat an empty value as "no
        // PIN".
        return PreferenceUtils.getPreferences(this).getString("ua.lormelor.androidtv.settings.adult_pin", "");
    }

    public final void openVideoCategory(int categoryId, boolean canFilter) {
        Intent intent = new Intent(this, VideoCategoryActivity.class);
        intent.putExtra("category_id", categoryId);
        // The extra is added only when the flag is true, so the receiver sees its absence as false
        // or default.
        if (canFilter) {
            intent.putExtra("can_filter", true);
        }
        startActivity(intent);
    }

    public final void openVideoDetail(long videoId, String mType) {
        Intent intent = new Intent(this, VideoDetailActivity.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("type", mType);
        ActivityResultLauncher handler = this.launcher;
        // This screen opens only through the launcher: when the launcher is null, nothing starts.
        if (handler != null) {
            handler.launch(intent, null);
        }
    }
}
