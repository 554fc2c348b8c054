/*
 * One Function1 serves three LiteTvActivity callbacks, chosen by the kind byte fixed at
 * construction. Kind 0 takes an audio-track id, kind 1 takes a playback speed, and any other value
 * takes an app event. Each branch updates the activity or its player and returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.common.models.Channel;

public final class LiteTvCallback implements Function1 {
    public final byte kind;
    public final LiteTvActivity activity;

    public LiteTvCallback(LiteTvActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LiteTvActivity activity = this.activity;
        switch (kind) {
            case 0: {
                String trackId = (String) arg;
                int defaultValue = LiteTvActivity.DEFAULT_VALUE;
                trackId.getClass();
                "onAudioTrack ".concat(trackId);
                Object[] args = new Object[0];
                Logger3.log(args);
                Channel channel = activity.currentChannel;
                // The track id is saved per channel under a key ending in the channel id, so
                // channel 42 gives audio_track_id_42. Nothing is saved when no channel is current.
                if (channel != null) {
                    activity.getSettingsPrefs().edit()
                        .putString("ua.lormelor.androidtv.audio_track_id_" + channel.getId(), trackId).apply();
                }
                VideoPlayer player = activity.player;
                if (player != null) {
                    // In AIR mode the stream reloads at position 0; otherwise it reloads at the
                    // player's current position.
                    long duration = activity.streamType == ContentMode.AIR
                        ? 0L : player.getCurrentPosition();
                    // The stream reloads with the chosen track only when a player exists. Without
                    // one, the saved preference is the only effect.
                    player.reloadWithSubtitles(duration, trackId);
                }
                return unit;
            }
            case 1: {
                int speed = (int) (Integer) arg;
                int defaultValue = LiteTvActivity.DEFAULT_VALUE;
                // The speed is stored on the activity before the player check, so it is recorded
                // even when no player exists yet.
                activity.playbackMode2 = speed;
                VideoPlayer player = activity.player;
                if (player != null) {
                    player.setPlaybackSpeed(speed);
                }
                return unit;
            }
            default: {
                AppEvent2 event = (AppEvent2) arg;
                int defaultValue = LiteTvActivity.DEFAULT_VALUE;
                event.getClass();
                EventType type = event.name;
                // The event type is mapped to a case through the switch map. Only mapped case 1
                // finishes the activity, and all other events are ignored.
                switch (ErrorTypeMaps.$SwitchMap$unnamed$EventType[type.ordinal()]) {
                    case 1:
                        activity.finish();
                        break;
                    default:
                        break;
                }
                return unit;
            }
        }
    }
}
