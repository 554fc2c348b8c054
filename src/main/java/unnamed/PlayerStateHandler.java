package unnamed;

import kotlin.jvm.internal.Intrinsics;
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.androidtv.widget.WidgetPlaybackControl;
import ua.lormelor.common.models.vod.Video;

/**
 * Handles each load state for the player. The loading state does nothing. Success stores the video
 * and picks a start position. An error shows the API message.
 */
public final class PlayerStateHandler implements Function1 {
    public final VideoPlayerActivity activity;
    public final long resumePosition;
    public final long defaultPosition;

    public PlayerStateHandler(
            VideoPlayerActivity videoPlayerActivity, long resumePosition, long j2) {
        this.activity = videoPlayerActivity;
        this.resumePosition = resumePosition;
        this.defaultPosition = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorBase errorBase = (ErrorBase) obj;
        int flags = VideoPlayerActivity.DEFAULT_FLAGS;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        if (errorBase instanceof LoadingState) {
        } else if (errorBase instanceof LoadSuccess) {
            videoPlayerActivity.showError(null, false);
            videoPlayerActivity.video = (Video)((LoadSuccess)errorBase).data;
            ((WidgetPlaybackControl)videoPlayerActivity.binding.playbackControl).setFavoriteEnabled(videoPlayerActivity.isTrailer ^ true && Intrinsics.areEqual(((Video)videoPlayerActivity.video).getMType(), "catchup") ^ true);
            long playbackPosition;
            if (videoPlayerActivity.isTrailer) {
                playbackPosition = videoPlayerActivity.position;
            } else {
                Integer watched = ((Video)videoPlayerActivity.video).getWatched();
                // watched is in seconds, and a missing value counts as 0; for example, 90 becomes
                // 90000 ms. Trailers keep their current position.
                playbackPosition = (watched != null ? watched.intValue() : 0) * 1000L;
            }
            videoPlayerActivity.position = playbackPosition;
            ((Video)videoPlayerActivity.video).getShouldContinue();
            // For "vod", a positive resumePosition selects the episode; otherwise the video is
            // fetched at defaultPosition. Any other type loads the program unless in clip mode.
            if (Intrinsics.areEqual(((Video)videoPlayerActivity.video).getMType(), "vod")) {
                long resumePositionMs = this.resumePosition;
                if (resumePositionMs > 0L) {
                    videoPlayerActivity.selectEpisode(resumePositionMs, false);
                } else {
                    videoPlayerActivity.fetchVideo(this.defaultPosition);
                }
            } else if (!videoPlayerActivity.isClipMode) {
                videoPlayerActivity.loadProgram();
            }
        } else if (errorBase instanceof ErrorResult) {
            LoggerTree.debug(new Object[0]);
            videoPlayerActivity.showError(((ErrorResult)errorBase).apiError.getMessage(), true);
        }
        return Unit.INSTANCE;
    }
}
