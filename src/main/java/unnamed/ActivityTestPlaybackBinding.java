/*
 * Holds the three views of the test playback screen, each set once in the constructor: the root,
 * the text view for log output and the video surface.
 */
package unnamed;

import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of activity_test_playback that TestPlaybackActivity keeps. */
public final class ActivityTestPlaybackBinding {
    public final LinearLayout root;
    public final TextView logView;
    public final SurfaceView videoSurface;

    public ActivityTestPlaybackBinding(LinearLayout root, TextView logView, SurfaceView videoSurface) {
        this.root = root;
        this.logView = logView;
        this.videoSurface = videoSurface;
    }
}
