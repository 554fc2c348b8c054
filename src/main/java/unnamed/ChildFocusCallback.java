package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;

/**
 * VideoCategoryActivity's child-focus listener. What the first version did is described nowhere
 * in the tree: focus is handled by the framework.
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
    }
}
