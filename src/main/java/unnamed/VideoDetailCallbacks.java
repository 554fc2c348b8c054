/*
 * Callbacks for VideoDetailActivity. The item-click handler opens videos, people and episodes. The
 * activity-result handler starts a coroutine for the current video after a successful result. The
 * Runnable selects a position on the activity's seasons grid. All three act on the stored
 * activity, but only the runnable uses position.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import ua.lormelor.androidtv.modules.vod.PersonDetailActivity;
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;
import ua.lormelor.common.models.vod.Episode;
import ua.lormelor.common.models.vod.People;
import ua.lormelor.common.models.vod.Video;

public final class VideoDetailCallbacks implements DbTaskCallback, ActivityResultCallback<ActivityResult>, Runnable
{
    public final VideoDetailActivity activity;
    public final int position;

    public VideoDetailCallbacks(VideoDetailActivity activity) {
        // Uses position 0, so when run it selects the first season.
        this(activity, 0, 0);
    }

    /** Kind 9: a runnable that selects position on the seasons grid once its new adapter is laid out. */
    public VideoDetailCallbacks(VideoDetailActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.binding.seasons.setSelectedPosition(position);
    }


    @Override
    public void onItemClicked(Presenter.ViewHolder holder, Object item, Object extra) {
        // extra is cast to ListRow, so an extra of any other type throws ClassCastException before
        // the item is examined.
        ListRow typedPair = (ListRow) extra;
        int i = VideoDetailActivity.DEFAULT_VALUE;
        // The item's runtime type picks the action. A Video is opened, a People entry launches
        // PersonDetailActivity through playerLauncher with the person's id under "people_id", an
        // Episode is played, and anything else is ignored.
        boolean z = item instanceof Video;
        VideoDetailActivity activity = this.activity;
        if (z) {
            activity.openVideo((Video) item);
            return;
        }
        if (item instanceof People) {
            ActivityResultLauncher<Intent> resultHandler = this.activity.playerLauncher;
            Intent intent = new Intent(this.activity, PersonDetailActivity.class).putExtra("people_id", ((People) item).getId());
            resultHandler.launch(intent);
            return;
        }
        if (item instanceof Episode) {
            activity.playEpisode((Episode) item);
        }
    }

    @Override
    public void onActivityResult(ActivityResult item) {
        ActivityResult activityResult = item;
        int i = VideoDetailActivity.DEFAULT_VALUE;
        // -1 is Activity.RESULT_OK. Any other result, or a null mVideo, does nothing. Otherwise a
        // coroutine is launched on the activity's lifecycle scope with the video's type, so it is
        // cancelled along with that lifecycle.
        if (activityResult.getResultCode() == -1) {
            VideoDetailActivity videoDetailActivity = this.activity;
            if (videoDetailActivity.mVideo != null) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiActionSuspendLambda(videoDetailActivity, videoDetailActivity.mVideo.getMType(), null, (byte) 15));
            }
        }
    }

}
