/*
 * Runs one of five fixed actions against a video player activity, chosen by a byte code given at
 * construction, so one Runnable type can be queued on a handler for several UI tasks. Codes 0 to 3
 * focus the fast-forward control, hide the controls, select the current episode in the row grid,
 * or show the bad-connection message. Any other code pauses the player.
 */
package unnamed;

import ua.lormelor.androidtv.databinding.ActivityVideoPlayerBinding;
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;

public final class ActivityRunnable implements Runnable {
    public final byte kind;
    public final VideoPlayerActivity activity;

    public ActivityRunnable(VideoPlayerActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (this.kind) {
            case 0:
                ActivityVideoPlayerBinding playerActivityBinding = videoPlayerActivity.binding;
                playerActivityBinding.control.views.fastForward.requestFocus();
                break;
            case 1:
                videoPlayerActivity.hideControls();
                break;
            case 2:
                // The presenter and its grid view may each be null; in either case no selection
                // happens.
                VideoItemFactory videoItemFactory = videoPlayerActivity.getRowPresenter();
                if (videoItemFactory != null) {
                    int episodeIndex = videoPlayerActivity.getEpisodeIndex();
                    var rowView = videoItemFactory.getGridView();
                    if (rowView != null) {
                        rowView.setSelectedPosition(episodeIndex);
                    }
                }
                break;
            case 3:
                videoPlayerActivity.showBadConnectionMessage();
                break;
            default:
                // The default branch pauses by clearing play-when-ready rather than stopping, and
                // does nothing when no player exists.
                VideoPlayer voiPlayer = videoPlayerActivity.player;
                if (voiPlayer != null) {
                    voiPlayer.setPlayWhenReady(false);
                    break;
                }
                break;
        }
    }
}
