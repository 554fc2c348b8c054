/*
 * Performs one of two playback actions on a TvPlaybackActivity, chosen by mode. Mode 0 restarts
 * playback according to the ordinal of the activity's playback type. Every other mode moves focus
 * to the seek bar and seeks through the control widget, with fromChannel choosing the seekBy
 * argument.
 */
package unnamed;

import java.util.Date;

import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.androidtv.widget.SeekBar;
import ua.lormelor.androidtv.widget.WidgetTvPlaybackControl;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.Program;

public final class PlaybackActionRunnable implements Runnable {
    public final byte mode;
    public final TvPlaybackActivity activity;
    public final boolean fromChannel;

    public PlaybackActionRunnable(TvPlaybackActivity tvPlaybackActivity, boolean z, byte b) {
        this.mode = b;
        this.activity = tvPlaybackActivity;
        this.fromChannel = z;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        boolean fromChannel = this.fromChannel;
        TvPlaybackActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    int stability = TvPlaybackActivity.STABILITY;
                    Object[] args = new Object[0];
                    Logger3.d(args);
                    int ordinal = activity.playbackType.ordinal();
                    // Ordinals 0, 1 and 3 fall through to channel playback below. Ordinal 2 plays
                    // the current video, 4 plays the current program, and 5 plays the current
                    // stream. Any other ordinal throws NoWhenBranchMatchedException.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal == 2) {
                            activity.playCurrentVideo(false);
                            return;
                        }
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal == 5) {
                                    activity.playCurrentStream();
                                    return;
                                }
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            Logger3.d();
                            Program program = activity.currentProgram;
                            // Without a current program, nothing is played.
                            if (program == null) {
                                return;
                            }
                            Date now = new Date();
                            String url;
                            // A program that has not started yet is played from its future URL.
                            if (program.getStart().after(now)) {
                                url = program.getFutureUrl(0L);
                            } else {
                                url = program.getUrl();
                            }
                            activity.playUrl(url);
                            return;
                        }
                    }
                    // With fromChannel set and a current channel present, the channel is
                    // restarted. Otherwise playChannel runs, even when currentChannel is null.
                    if (fromChannel) {
                        Channel channel = activity.currentChannel;
                        if (channel != null) {
                            activity.restartChannel(channel);
                            return;
                        }
                    }
                    activity.playChannel(activity.currentChannel);
                    return;
                }
            default:
                {
                    TvPlaybackBinding tvPlaybackBinding = activity.binding;
                    // A missing binding throws via Kotlin's uninitialized-property check, so the
                    // throw null after it is never reached.
                    if (tvPlaybackBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WidgetTvPlaybackControl widgetTvPlaybackControl = tvPlaybackBinding.control;
                    WidgetTvPlaybackControlBinding controlViews = widgetTvPlaybackControl.getViews();
                    // Nothing happens unless the seek bar can take focus.
                    if (((SeekBar) controlViews.seekbar).isFocusable()) {
                        ((SeekBar) controlViews.seekbar).requestFocus();
                        if (fromChannel) {
                            // With fromChannel, hideControls runs twice before seeking with true.
                            // Otherwise it runs once before seeking with false.
                            widgetTvPlaybackControl.hideControls();
                            widgetTvPlaybackControl.hideControls();
                            widgetTvPlaybackControl.seekBy(true);
                        } else {
                            widgetTvPlaybackControl.hideControls();
                            widgetTvPlaybackControl.seekBy(false);
                        }
                        // focusTracking is set only after a seek, inside the focusable branch.
                        widgetTvPlaybackControl.focusTracking = true;
                    }
                    return;
                }
        }
    }
}
