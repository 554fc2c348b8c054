package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import java.util.List;

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.common.models.vod.Audio;
import ua.lormelor.common.models.vod.Stream;

public final class TrackSelectionAction implements ActionInvoker {
    public final byte kind;
    public final TrackMenu owner;
    public final int value;

    public TrackSelectionAction(TrackMenu owner, int arg, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = arg;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        TrackMenu owner = this.owner;
        // Kind 0 selects a bitrate, 1 an audio track and any other value a subtitle. Every branch
        // rebuilds the menu items.
        switch (kind) {
            case 0:
                int bitrateIndex = this.value;
                // The listener is told only of a real change, and only when more than one bitrate
                // exists.
                if (owner.selectedBitrate != bitrateIndex && owner.bitrates.size() > 1) {
                    owner.selectedBitrate = bitrateIndex;
                    owner.listener.onBitrateChanged(bitrateIndex);
                }
                owner.buildItems();
                return unit;
            case 1: {
                int audioIndex = this.value;
                owner.selectedAudio = audioIndex;
                VideoPlayerActivity activity = (VideoPlayerActivity) owner.listener.activity;
                activity.selectedAudioIndex = audioIndex;
                // Choosing an audio track resets the bitrate choice to -1.
                activity.selectedBitrateIndex = -1;
                Stream stream = activity.stream;
                stream.getClass();
                List<Audio> audios = stream.getAudios();
                if (audios != null) {
                    // The index must be within the audio list, or get throws.
                    Audio audio = audios.get(activity.selectedAudioIndex);
                    if (audio != null) {
                        String langCode = audio.getLangCode();
                        if (langCode != null) {
                            activity.hideControls();
                            VideoPlayer player = activity.player;
                            if (player != null) {
                                // Playback is paused before the coroutine is launched with the
                                // language code.
                                player.setPlayWhenReady(false);
                            }
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiActionSuspendLambda(activity, langCode, null, (byte) 16));
                        }
                    }
                }

                owner.buildItems();
                return unit;
            }
            default:
                int subtitleIndex = this.value;
                owner.selectedSubtitle = subtitleIndex;
                owner.listener.onSubtitleChanged(subtitleIndex);
                owner.buildItems();
                return unit;
        }
    }
}
