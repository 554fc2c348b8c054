/*
 * Inflates the video player layout and gathers its views into one binding object. The constructor
 * is private, so the static inflate method is the only way to create one. It inflates the layout
 * and looks up fifteen child ids in a fixed order, failing on the first one that is absent. It
 * then casts each found view by its position in that order and passes it to the constructor.
 * getRoot returns the inflated root.
 */
package ua.lormelor.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetPlaybackControl;
import ua.lormelor.androidtv.widget.WidgetVideoDescriptionBigText;

/** The views of activity_video_player that VideoPlayerActivity uses; the root is a browse frame. */
public final class ActivityVideoPlayerBinding implements ViewBinding {
    /**
     * The inflated layout's root, cast to BrowseFrameLayout in inflate and returned by getRoot.
     */
    private final BrowseFrameLayout rootView;
    public final TextView connectionMessage;
    /**
     * Fields typed as plain View (this one, cover, loading, skipButton) are passed without a cast,
     * so any view class in the layout fits them.
     */
    public final View connectionMessageContainer;
    public final WidgetPlaybackControl control;
    public final View cover;
    public final WidgetVideoDescriptionBigText description;
    public final VerticalGridView grid;
    public final View loading;
    public final ImageView nextEpisode;
    public final LinearLayout progressContainer;
    public final CircularProgressIndicator progressIndicator;
    public final View skipButton;
    public final TextView subtitleView;
    public final SurfaceView surfaceView;
    public final TextView title;
    public final VideoView videoView;

    /**
     * Private so that instances come only from inflate, after every view has been found.
     */
    private ActivityVideoPlayerBinding(BrowseFrameLayout rootView, TextView connectionMessage, View connectionMessageContainer,
            WidgetPlaybackControl control, View cover, WidgetVideoDescriptionBigText description, VerticalGridView grid,
            View loading, ImageView nextEpisode, LinearLayout progressContainer, CircularProgressIndicator progressIndicator,
            View skipButton, TextView subtitleView, SurfaceView surfaceView, TextView title, VideoView videoView) {
        this.rootView = rootView;
        this.connectionMessage = connectionMessage;
        this.connectionMessageContainer = connectionMessageContainer;
        this.control = control;
        this.cover = cover;
        this.description = description;
        this.grid = grid;
        this.loading = loading;
        this.nextEpisode = nextEpisode;
        this.progressContainer = progressContainer;
        this.progressIndicator = progressIndicator;
        this.skipButton = skipButton;
        this.subtitleView = subtitleView;
        this.surfaceView = surfaceView;
        this.title = title;
        this.videoView = videoView;
    }

    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout with no parent; every view of it is required. */
    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root
        // unattached; the caller sets it as content.
        View root = inflater.inflate(R.layout.activity_video_player, null, false);
        // The order of this array fixes each view's index in views[], and the constructor call
        // below depends on it. For example, views[2] must stay the control widget, so adding or
        // reordering an id means changing both the array and the casts.
        int[] ids = {R.id.connection_message, R.id.connection_message_container, R.id.control, R.id.cover, R.id.description,
                R.id.grid, R.id.loading, R.id.next_episode, R.id.progress_container, R.id.progress_indicator, R.id.skip_button,
                R.id.subtitle_view, R.id.surface_view, R.id.title, R.id.video_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's descendants for the id.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The id is turned into its resource name so the missing view can be identified;
                // no partly filled binding is ever returned.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast must match the view's class in the layout; a mismatch throws
        // ClassCastException here rather than at first use.
        return new ActivityVideoPlayerBinding((BrowseFrameLayout) root, (TextView) views[0], views[1], (WidgetPlaybackControl) views[2],
                views[3], (WidgetVideoDescriptionBigText) views[4], (VerticalGridView) views[5], views[6], (ImageView) views[7],
                (LinearLayout) views[8], (CircularProgressIndicator) views[9], views[10], (TextView) views[11],
                (SurfaceView) views[12], (TextView) views[13], (VideoView) views[14]);
    }
}
