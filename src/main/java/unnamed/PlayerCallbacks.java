package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.leanback.widget.Presenter;

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.common.models.vod.Episode;
import ua.lormelor.common.models.vod.Video;

/** Clicks on the player's grid (an episode plays from the start, a video opens) and the result of an opened screen. */
public final class PlayerCallbacks implements DbTaskCallback, ActivityResultCallback<ActivityResult> {
    public final VideoPlayerActivity activity;

    public PlayerCallbacks(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder holder, Object item, Object extra) {
        if (item instanceof Episode) {
            activity.cancelSeekCallbacks();
            activity.selectEpisode(((Episode) item).getId(), true);
        } else if (item instanceof Video) {
            activity.openVideo((Video) item);
        }
    }

    // The opened screen's result is not used by the player.
    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
