package unnamed;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.common.models.Channel;

/**
 * Gives the activity's player the stream at url, with the channel's saved audio track. A task
 * cancelled before it starts gives nothing, so only the newest URL reaches the player.
 */
public final class M3u8DownloadTask {
    public final String url;
    public final LiteTvActivity activity;
    public boolean cancelled;

    public M3u8DownloadTask(String url, LiteTvActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    public void start(PlayerEventListener listener) {
        if (cancelled) {
            return;
        }
        VideoPlayer player = activity.player;
        if (player == null) {
            player = new VideoPlayer();
            activity.player = player;
        }
        // A released player has no ExoPlayer left, so one is built for each stream.
        player.initialize(activity, activity.binding.surfaceView);
        player.playerEventListener = listener;
        Channel channel = activity.currentChannel;
        String audioTrackId = channel == null ? null
                : activity.getSettingsPrefs().getString("ua.lormelor.androidtv.audio_track_id_" + channel.getId(), null);
        player.load(url, audioTrackId, true, channel != null && channel.isAdaptechBannersEnabled());
        player.setPlayWhenReady(true);
    }

    public void cancel() {
        cancelled = true;
    }
}
