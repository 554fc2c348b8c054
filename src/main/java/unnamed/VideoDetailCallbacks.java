package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import ua.lormelor.androidtv.modules.vod.PersonDetailActivity;
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;
import ua.lormelor.common.models.vod.Episode;
import ua.lormelor.common.models.vod.People;
import ua.lormelor.common.models.vod.Video;

public final class VideoDetailCallbacks implements DbTaskCallback, NavigationCallback
{
    public final VideoDetailActivity activity;

    public VideoDetailCallbacks(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(SubscriptionViewHolder holder, Object item, Object extra) {
        TypedPair typedPair = (TypedPair) extra;
        int i = VideoDetailActivity.DEFAULT_VALUE;
        boolean z = item instanceof Video;
        VideoDetailActivity activity = this.activity;
        // Video, People and Episode are tested in that order, and any other item is ignored. A
        // person opens PersonDetailActivity with its id under "people_id".
        if (z) {
            activity.showVideo((Video) item);
            return;
        }
        if (item instanceof People) {
            ActivityResultLauncher resultHandler = this.activity.playerLauncher;
            Intent intent = new Intent(this.activity, PersonDetailActivity.class).putExtra("people_id", ((People) item).getId());
            resultHandler.handle(intent, null);
            return;
        }
        if (item instanceof Episode) {
            activity.playEpisode((Episode) item);
        }
    }

    @Override
    public void onResult(Object item) {
        ActivityResult activityResult = (ActivityResult) item;
        int i = VideoDetailActivity.DEFAULT_VALUE;
        // -1 is Activity.RESULT_OK. The refresh is launched only on success and only once a video
        // is loaded.
        if (activityResult.a == -1) {
            VideoDetailActivity videoDetailActivity = this.activity;
            if (videoDetailActivity.video != null) {
                CoroutineLauncher.launchDefault(LifecycleScopes.lifecycleScope(videoDetailActivity), null, new SwitchedSuspendLambda(videoDetailActivity, null, (byte) 20), 3);
            }
        }
    }

}
