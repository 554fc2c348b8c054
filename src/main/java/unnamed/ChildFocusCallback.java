package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;

/**
 * VideoCategoryActivity's child-focus listener: the focused card's video becomes the selected one
 * (which the filter panel's dismiss shows again), and the description above the grid shows it.
 */
public final class ChildFocusCallback implements BrowseFrameLayout.OnChildFocusListener {
    public final VideoCategoryActivity activity;

    public ChildFocusCallback(VideoCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return false;
    }

    @Override
    public void onRequestChildFocus(View child, View focused) {
        if (focused instanceof VideoCardView && ((VideoCardView) focused).getVideo() != null) {
            activity.selectedVideo = ((VideoCardView) focused).getVideo();
            ((WidgetVideoDescription) activity.binding.details).setVideo(activity.selectedVideo);
        }
    }
}
