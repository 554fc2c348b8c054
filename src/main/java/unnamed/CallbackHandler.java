package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;

/**
 * VideoCategoryActivity's result callback (videos opened from the grid) and its focus search. What
 * the first version did in either is described nowhere in the tree: the result is not acted on
 * and the focus search is left to the framework (null).
 */
public final class CallbackHandler implements ActivityResultCallback<ActivityResult>, BrowseFrameLayout.OnFocusSearchListener {
    public final VideoCategoryActivity activity;

    public CallbackHandler(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        return null;
    }
}
