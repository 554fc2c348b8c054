/*
 * Counts video frames for TestPlaybackActivity. The player calls this listener for each frame it
 * is about to render, and each call adds one to the activity's frameCount, ignoring the timestamps
 * and formats passed in.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

import ua.lormelor.androidtv.playback.TestPlaybackActivity;

/** Counts the test player's rendered frames into the activity's frameCount. */
public final class VideoFrameListener implements VideoFrameMetadataListener {
    public final TestPlaybackActivity activity;

    public VideoFrameListener(TestPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        activity.frameCount++;
    }
}
