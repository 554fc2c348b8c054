package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.leanback.widget.Presenter;

import ua.lormelor.androidtv.modules.vod.PersonDetailActivity;
import ua.lormelor.common.models.vod.Video;

/**
 * PersonDetailActivity's filmography clicks (a video opens its detail screen) and the result
 * callback of the screens it opens; what the first version did with a result is described nowhere
 * in the tree, so it is not acted on.
 */
public final class FocusState implements DbTaskCallback, ActivityResultCallback<ActivityResult> {
    public final PersonDetailActivity activity;

    public FocusState(PersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder holder, Object item, Object row) {
        if (item instanceof Video) {
            activity.openVideo((Video) item);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
