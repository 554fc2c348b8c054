package unnamed;

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.common.models.vod.Bitrate;
import ua.lormelor.common.models.vod.Stream;

/**
 * Listener of the VOD track panel. A bitrate choice restarts playback with that bitrate's stream
 * and licence (-1, Auto, with the main stream); a subtitle choice is stored on the activity.
 */
public final class TrackSelectionCallback {
    public final VideoPlayerActivity activity;
    public final Stream stream;
    public final int kind;

    public TrackSelectionCallback(VideoPlayerActivity activity, Stream stream, int kind) {
        this.activity = activity;
        this.stream = stream;
        this.kind = kind;
    }

    public void onBitrateChanged(int index) {
        activity.selectedBitrateIndex = index;
        if (index < 0) {
            activity.playStream();
            return;
        }
        Bitrate bitrate = stream.getBitrates().get(index);
        activity.startPlayback(bitrate.getStream(), bitrate.getLicense());
    }

    public void onSubtitleChanged(int index) {
        activity.selectedSubtitleIndex = index;
    }
}
