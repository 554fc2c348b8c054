/*
 * Keeps the lite TV screen's root, typed-number label, overlay, surface and video container as
 * typed references, each assigned once in the constructor.
 */
package unnamed;

import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.WidgetSsaiOverlay;

/**
 * The views of activity_lite_tv.
 */
public final class LiteTvBinding {
    public final FrameLayout root;
    public final TextView inputChannelNumber;
    public final WidgetSsaiOverlay ssaiOverlay;
    /**
     * M3u8DownloadTask hands this surface to VideoPlayer.initialize each time a new stream is
     * played.
     */
    public final SurfaceView surfaceView;
    public final FrameLayout videoContainer;

    public LiteTvBinding(FrameLayout root, TextView inputChannelNumber, WidgetSsaiOverlay ssaiOverlay, SurfaceView surfaceView, FrameLayout videoContainer) {
        this.root = root;
        this.inputChannelNumber = inputChannelNumber;
        this.ssaiOverlay = ssaiOverlay;
        this.surfaceView = surfaceView;
        this.videoContainer = videoContainer;
    }
}
