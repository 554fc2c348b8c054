/*
 * Receives player, channel-picker and playback-state events for a LiteTvActivity and turns them
 * into changes on that activity. It records position and video size and picks the zoom mode. In
 * repeat mode 4 it returns to live or moves on through programmes, and on player errors it retries
 * or reports. Bandwidth samples are logged. Load errors collect in the activity's channelBuffer,
 * and onPlayerError appends the last two of them to its dialog text; retryCount is reset in repeat
 * mode 3 and raised by each retry.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;

public final class PlaybackListener implements PlayerEventListener, ChannelSelectionListener, PlaybackStateListener {

    /**
     * All state read and written here lives on this activity; the listener keeps none of its own.
     */
    public final LiteTvActivity activity;

    public PlaybackListener(LiteTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onPlayingChanged(boolean isPlaying) {}

    @Override
    public void onPositionChanged(long positionMicros) {
        // The position is stored before reporting, so the reported stats include it.
        activity.startTimeMicros = positionMicros;
        activity.reportPlaybackStats();
    }

    @Override
    public void onSourceChanged(VideoSize newSize) {
        LiteTvActivity activity = this.activity;
        activity.videoSize = newSize;
        activity.reportPlaybackStats();
        // Ratios are compared as strings rounded to two decimals, so 1920/1080 and 1280/720 both
        // give 1.78 and match, while 4:3 gives 1.33.
        String videoAspect = String.format("%.2f", new Object[]{(float) newSize.width / newSize.height});
        Pair<Integer, Integer> videoSize = activity.getVideoSize();
        float defaultAspect = (float) ((Number) videoSize.getFirst()).intValue() / ((Number) videoSize.getSecond()).intValue();
        if (videoAspect.equals(String.format("%.2f", new Object[]{defaultAspect}))) {
            activity.scaleType = ZoomMode.FIT;
            activity.applyVideoLayout();
            return;
        }
        // Without a current channel there is no zoom key to read, so the scale type stays as it
        // was.
        if (activity.currentChannel == null) {
            return;
        }
        SharedPreferences zoomPrefs = activity.getSharedPreferences(activity.getString(R.string.zoom_preference_file_key), 0);
        zoomPrefs.getClass();
        ZoomMode[] zoomValues = ZoomMode.values();
        // The stored int indexes ZoomMode.values(); a channel without an entry gets index 0, the
        // first mode.
        int zoomIndex = zoomPrefs.getInt(activity.currentChannel.getZoomPreferencesKey(), 0);
        activity.scaleType = zoomValues[zoomIndex];
        activity.applyVideoLayout();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // Mode 2 is only logged.
        if (repeatMode == 2) {
            Logger3.log();
            return;
        }
        if (repeatMode == 3) {
            Logger3.log();
            LiteTvActivity activity = this.activity;
            // Mode 3 resets the retry count, remembers the player's current URL for later retries
            // and clears the collected load errors.
            activity.retryCount = 0;
            VideoPlayer playbackSource = activity.player;
            activity.pendingUrl = playbackSource != null ? playbackSource.currentUrl : null;
            activity.channelBuffer.clear();
            return;
        }
        // Modes other than 2, 3 and 4 are ignored.
        if (repeatMode != 4) {
            return;
        }
        LiteTvActivity activity2 = this.activity;
        Objects.toString(activity2.streamType);
        Logger3.log();
        ContentMode contentMode = activity2.streamType;
        // Recorded live or timeshift streams go straight back to the live channel; other stream
        // types add up programme time below.
        if (contentMode == ContentMode.AIR_REC || contentMode == ContentMode.TIMESHIFT_REC) {
            Channel channel = activity2.currentChannel;
            // These stream types require a current channel; without one this throws.
            channel.getClass();
            activity2.playLiveChannel(channel);
            return;
        }
        Program program = activity2.currentProgram;
        if (program != null) {
            program.getTitle();
        }
        Logger3.log();
        Program program2 = activity2.currentProgram;
        if (program2 != null) {
            // seekStep adds each programme's duration in seconds. Two 90-minute programmes make
            // 5400 + 5400 = 10800, still under the limit; a third makes 16200 and shows the
            // dialog. Without a current programme nothing happens.
            activity2.seekStep += (int) (program2.getDuration() / 1000);
            Logger3.log();
            // After four hours of programmes in a row, ask whether to go back to live
            if (activity2.seekStep < 14400) {
                activity2.resolveProgramPlayback(false);
            } else {
                AlertDialogBuilder3 builder = new AlertDialogBuilder3(activity2);
                builder.setMessage(R.string.next_program_or_air);
                builder.setButton(R.string.to_air_button, new ClickAction(activity2, (byte) 6));
                builder.setButton(R.string.next_program, new ClickAction(activity2, (byte) 7));
                builder.show();
                // Each button and the cancel action gets an activity-bound handler with its own
                // mode byte: 6 for live, 7 for the next programme and 2 for cancel.
                builder.setOnCancelListener(new CancelListener(activity2, (byte) 2));
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        LiteTvActivity activity = this.activity;
        ArrayList<LoadError> buffer = activity.channelBuffer;
        int retries = activity.retryCount;
        // Retry up to three times before showing the error
        if (retries <= 3) {
            // A retry also needs a current channel and a player; without either, the error dialog
            // is shown even within the retry limit.
            Channel channel = activity.currentChannel;
            if (channel != null) {
                VideoPlayer player = activity.player;
                if (player != null) {
                    LiteTvActivity activity2 = this.activity;
                    // The count is raised before it is checked, so an error at count 3 becomes
                    // attempt 4. On a live stream that restarts the channel instead of reloading
                    // the remembered URL.
                    int attempts = activity2.retryCount + 1;
                    activity2.retryCount = attempts;
                    // Live streams reload the remembered URL with the channel's saved audio track.
                    // Other stream types take the player's duration as the timeshift position and
                    // start the current source URL again.
                    if (activity2.streamType == ContentMode.AIR || activity2.streamType == ContentMode.AIR_REC) {
                        String url;
                        if (attempts > 3 || ((url = activity2.pendingUrl) == null)) {
                            activity2.playLiveChannel(channel);
                        } else {
                            String audioTrackId = null;
                            if (channel != null) {
                                SharedPreferences prefs = (SharedPreferences) activity2.getSettingsPrefs();
                                StringBuilder sb = new StringBuilder("ua.lormelor.androidtv.audio_track_id_");
                                sb.append(channel.getId());
                                // The key is the fixed prefix followed by the channel id; a
                                // channel with no saved track passes null.
                                audioTrackId = prefs.getString(sb.toString(), null);
                            }
                            Channel currentChannel = activity2.currentChannel;
                            boolean showOverlay = currentChannel != null && currentChannel.isAdaptechBannersEnabled();
                            player.load(url, audioTrackId, true, showOverlay);
                        }
                    } else {
                        activity2.timeshiftPosition = player.getDuration();
                        activity2.startPlayback(activity2.currentSourceUrl);
                    }
                    return;
                }
            }
        }
        String title = activity.getString(R.string.channel_temporarily_unavailable);
        title.getClass();
        Object[] argsErr = {error.errorCode, error.getErrorCodeName()};
        // Starts with the error code and its name separated by a space; load error details are
        // appended one line each.
        String description = String.format("%s %s", Arrays.copyOf(argsErr, 2));
        try {
            if (!buffer.isEmpty()) {
                // Only the last two collected errors are added. Each cause is cut to 70 characters
                // plus "...", so a 100-character cause becomes 73 characters.
                for (LoadError entry : (List<LoadError>) CollectionsKt.takeLast(buffer, 2)) {
                    String msg = entry.message;
                    if (msg.length() > 70) {
                        msg = msg.subSequence(0, 70) + "...";
                    }
                    int dt = entry.dataType;
                    // dataType 1 is labelled Media, 4 Manifest, and any other value is shown as
                    // its number.
                    String dataTypeName = dt != 1 ? (dt == 4) ? "Manifest" : String.valueOf(dt) : "Media";
                    description = description + "\n taskID " + entry.loadTaskId + "; dataType " + dataTypeName + "; cause " + msg;
                }
            }
        } catch (Exception e) {
            // A failure while adding details is printed, and the dialog still shows the code line.
            e.printStackTrace();
        }
        CasError casError = new CasError(CasError.ErrorType.SIMPLE_TEXT, description, title);
        // The dialog gets a simple-text error with this description and title, and a LiteTvAction
        // bound to the activity with mode byte 5.
        activity.showErrorDialog(new LiteTvAction(activity, (byte) 5), null, casError, null);
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onLoadError(AnalyticsListener.EventTime playbackPositionKey, LoadEventInfo loadEventInfo, MediaLoadData trackSample, IOException error) {
        LiteTvActivity activity = this.activity;
        String message = error.getMessage();
        // A null exception message is stored as "no cause", so onPlayerError can always take the
        // message's length.
        activity.channelBuffer.add(new LoadError(loadEventInfo.loadTaskId, trackSample.dataType, message == null ? "no cause" : message));
        MultiModeDialog statsListener = activity.statsListener;
        // When a stats listener is set, it receives the whole buffer after each addition.
        if (statsListener != null) {
            statsListener.showLoadErrors(activity.channelBuffer);
        }
    }

    @Override
    public void onBandwidthSample(String time, long latencyUs, long downDuration, long upDuration, long baselineUs) {
        LiteTvActivity activity = this.activity;
        Channel channel = activity.currentChannel;
        // Samples are logged only for a current channel whose getHasFuture is true.
        if (channel == null || !channel.getHasFuture()) {
            return;
        }
        // The difference of downDuration and latencyUs divided by 1000: 5000 and 2000 give 3.0.
        float latencySeconds = (float) (downDuration - latencyUs) / 1000.0f;
        long now = System.currentTimeMillis();
        Program program = activity.currentProgram;
        // With a current programme, the offset is latencyUs added to that programme's start time;
        // otherwise it is the current time minus baselineUs.
        long programOffset = program != null ? latencyUs + program.getStart().getTime() : now - baselineUs;
        ChannelViewModel viewModel = activity.getViewModel();
        Channel channel2 = activity.currentChannel;
        // Channel id 0 is sent when no channel is current at this point.
        viewModel.logDump(channel2 != null ? channel2.getId() : 0, time, latencySeconds, programOffset, now, upDuration);
    }

    /** A channel picked in the player's controls: played within the current category. */
    public void onChannelSelected(Channel channel) {
        activity.playChannel(channel);
    }

    /** The channel picker's choice plays live, in the category it was picked from. */
    @Override
    public void onChannelSelected(ChannelCategory category, Channel channel) {
        activity.categoryId = category.getId();
        activity.playChannel(channel);
    }

    /** A programme picked in the guide plays live when it airs now, otherwise from its archive. */
    @Override
    public void onProgramSelected(ChannelCategory category, Channel channel, Program program) {
        activity.categoryId = category.getId();
        activity.currentChannel = channel;
        if (program.isNow()) activity.playChannel(channel); else activity.playArchive(program, true);
    }

    /** From the controls: the programme's timeshift stream, at the given position. */
    public void playTimeshift(String url, long position, long programId) {
        // Type, position and programme id are set before the player is released and restarted, so
        // startPlayback runs with the timeshift values already in place.
        activity.timeshiftPosition = position;
        activity.streamType = ContentMode.TIMESHIFT;
        activity.currentProgramId = programId;
        activity.releasePlayer();
        activity.startPlayback(url);
    }

    /**
     * Plays the channel live through the activity without changing the category.
     */
    public void playLive(Channel channel) {
        activity.playLiveChannel(channel);
    }

    /**
     * Plays the programme's archive with false as the second argument, whereas a programme chosen
     * in the guide passes true.
     */
    public void playArchive(Program program) {
        activity.playArchive(program, false);
    }

    @Override
    public void onTracksSelected(int index, java.util.List<?> list) {
        VideoPlayer player = activity.player;
        if (player != null) player.setTrackSelection(list);
    }
}
