package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;

/**
 * VideoCategoryActivity's result callback (videos opened from the grid) and its focus search. What
 * the first version did with the result is described nowhere in the tree: it is not acted on. Left
 * out of the grid, once the category's filters are known (the filters arrow), opens the filter panel
 * (VideoFilterDialog, which the arrow's dismiss listener brings back); else the framework searches.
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
        if (direction != View.FOCUS_LEFT || activity.filterCategory == null) return null;
        VideoFilterDialog dialog = activity.filterHelper;
        if (dialog == null || dialog.category != activity.filterCategory) {
            dialog = new VideoFilterDialog(activity, activity.filterCategory);
            dialog.host = new ActivityHost(activity);
            dialog.setOnDismissListener(new VideoCategoryDismissListener(activity, (byte) 0));
            activity.filterHelper = dialog;
        }
        AppUtils2.fadeOutDefault(activity.binding.filtersArrow, null, 3);
        dialog.show();
        return focused;
    }
}
