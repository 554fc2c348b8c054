/*
 * Runs one of two once-per-second tasks, picked by a byte code. Code 6 watches a test playback
 * activity's ExoPlayer for stalls and HLS playlist changes. Code 9 updates a video player
 * activity's position, subtitles and next-episode countdown. Each run reads and writes counters
 * held on the target activity, so what a tick decides depends on the values the previous tick left
 * there. Both branches post this same object again with a 1000 ms delay, except that code 9 stops
 * in clip mode; any other code does nothing.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.LinearLayout;


import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ua.lormelor.androidtv.databinding.ActivityVideoPlayerBinding;
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.androidtv.playback.TestPlaybackActivity;
import ua.lormelor.androidtv.widget.WidgetPlaybackControl;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            // Each tick compares the current sample with the one stored on the previous tick, so
            // fields such as fpsSampleFrames, lastPositionMs and mediaSequence act as the previous
            // snapshot.
            case 6:
                TestPlaybackActivity testPlaybackActivity = (TestPlaybackActivity) obj;
                ExoPlayer streamPlayer = testPlaybackActivity.player;
                if (streamPlayer != null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int frameCount = testPlaybackActivity.eventCounter.get();
                    // Frames per second is the growth of the event counter since the last tick,
                    // clamped at 0. Counts of 1200 and then 1225 give 25.
                    testPlaybackActivity.fps = Math.max(0, frameCount - testPlaybackActivity.fpsSampleFrames);
                    testPlaybackActivity.fpsSampleFrames = frameCount;
                    // State 3 is ExoPlayer's ready state.
                    boolean isReady = streamPlayer.getPlaybackState() == 3;
                    boolean isPlaying = streamPlayer.getPlayWhenReady() && testPlaybackActivity.surfaceReady;
                    long lastFrameMs = testPlaybackActivity.eventTimestamp.get();
                    long sinceFrameMs = lastFrameMs > 0 ? elapsedRealtime - lastFrameMs : 0L;
                    // Frames count as moving only when one arrived under 700 ms ago. A gap of
                    // exactly 700 ms counts neither as moving nor as a frame stall below.
                    boolean framesMoving = lastFrameMs > 0 && sinceFrameMs < 700;
                    long currentPosition = streamPlayer.getCurrentPosition();
                    // Only a forward advance above 150 ms counts as movement. A backward jump
                    // gives a negative difference and counts as no movement.
                    boolean positionMoved = currentPosition - testPlaybackActivity.lastPositionMs > 150;
                    testPlaybackActivity.lastPositionMs = currentPosition;
                    // targetDuration is used here as a count of consecutive ticks in which the
                    // player was ready and playing but the position did not move; any other tick
                    // resets it to 0. Positions 10000, 10100 and 10150 on three ready, playing
                    // ticks give counts 1 and then 2, and the count of 2 starts a stall below.
                    int stuckCount = (!(isReady && isPlaying) || positionMoved) ? 0 : testPlaybackActivity.targetDuration + 1;
                    testPlaybackActivity.targetDuration = stuckCount;
                    // A stall can end only while already stalled, and only when the player is
                    // ready with both frames and position moving. A new stall can begin only while
                    // playing and not stalled.
                    if (!isPlaying || testPlaybackActivity.stalled) {
                        if (testPlaybackActivity.stalled && isReady && framesMoving && positionMoved) {
                            testPlaybackActivity.endStall(elapsedRealtime, "\u043a\u0430\u0434\u0440\u0438 \u0442\u0430 \u043f\u043e\u0437\u0438\u0446\u0456\u044f \u0437\u043d\u043e\u0432\u0443 \u0440\u0443\u0445\u0430\u044e\u0442\u044c\u0441\u044f");
                        }
                    } else if (isReady && lastFrameMs > 0 && sinceFrameMs > 700) {
                        testPlaybackActivity.beginStall(elapsedRealtime, "NO FRAMES \u2014 \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0430 \u0441\u0442\u043e\u0457\u0442\u044c " + sinceFrameMs + "ms (\u0441\u0442\u0430\u043d READY)");
                    } else if (stuckCount >= 2) {
                        testPlaybackActivity.beginStall(elapsedRealtime, "POSITION STUCK \u2014 \u043f\u043e\u0437\u0438\u0446\u0456\u044f \u043d\u0435 \u0440\u0443\u0445\u0430\u0454\u0442\u044c\u0441\u044f " + stuckCount + "\u0441 (\u0441\u0442\u0430\u043d READY)");
                    }
                    // debugEnabled latches, so the event and the resync fire once each time the
                    // position goes beyond timestampLimit. It clears only after the position
                    // returns within the limit.
                    if (Math.abs(currentPosition) > testPlaybackActivity.timestampLimit) {
                        if (!testPlaybackActivity.debugEnabled) {
                            testPlaybackActivity.debugEnabled = true;
                            testPlaybackActivity.recordEvent("\u203c \u0417\u041b\u0410\u041c\u0410\u041d\u0410 \u0427\u0410\u0421\u041e\u0412\u0410 \u0428\u041a\u0410\u041b\u0410: pos=" + currentPosition + "ms (epoch-\u043c\u0430\u0441\u0448\u0442\u0430\u0431) \u2014 \u043f\u043b\u0435\u0439\u043b\u0438\u0441\u0442 \u043f\u0456\u0441\u043b\u044f \u0441\u043a\u043b\u0435\u0439\u043a\u0438 \u0437\u043c\u0456\u043d\u0438\u0432 \u0431\u0430\u0437\u0443 \u0447\u0430\u0441\u0443");
                            TestPlaybackActivity.resyncToLive(testPlaybackActivity, "\u0437\u043b\u0430\u043c\u0430\u043d\u0430 \u0447\u0430\u0441\u043e\u0432\u0430 \u0448\u043a\u0430\u043b\u0430", 2);
                        }
                    } else {
                        testPlaybackActivity.debugEnabled = false;
                    }
                    if (testPlaybackActivity.stalled) {
                        long stallMs = elapsedRealtime - testPlaybackActivity.stallStartMs;
                        // Escalation needs a stall of at least 2500 ms and at least 4000 ms since
                        // the last probe. With ticks about a second apart, probes fall about 4 s
                        // apart. The first two probes resync to live, the third restarts the
                        // player, and later probes only raise the count.
                        if (stallMs >= 2500 && elapsedRealtime - testPlaybackActivity.stallProbeMs >= 4000) {
                            testPlaybackActivity.stallProbeMs = elapsedRealtime;
                            int sampleCount = testPlaybackActivity.stallProbeCount + 1;
                            testPlaybackActivity.stallProbeCount = sampleCount;
                            if (sampleCount <= 2) {
                                TestPlaybackActivity.resyncToLive(testPlaybackActivity, "\u0437\u0430\u0432\u0438\u0441\u0430\u043d\u043d\u044f \u0442\u0440\u0438\u0432\u0430\u0454 \u0432\u0436\u0435 " + stallMs + "ms", 2);
                            } else if (sampleCount == 3) {
                                testPlaybackActivity.restartPlayer("\u0440\u0435\u0441\u0438\u043d\u043a \u043d\u0435 \u0434\u043e\u043f\u043e\u043c\u0456\u0433, \u0437\u0430\u0432\u0438\u0441\u0430\u043d\u043d\u044f " + stallMs + "ms", false);
                            }
                        }
                    }
                    Object currentManifest = streamPlayer.getCurrentManifest();
                    // The playlist checks run only for an HLS manifest; any other manifest type,
                    // or none, skips them.
                    HlsManifest sourceHolder3 = currentManifest instanceof HlsManifest ? (HlsManifest) currentManifest : null;
                    if (sourceHolder3 != null) {
                        HlsMediaPlaylist playlist = sourceHolder3.mediaPlaylist;
                        List<HlsMediaPlaylist.Interstitial> interstitials = playlist.interstitials;
                        List segments = playlist.segments;
                        long mediaSequence = playlist.mediaSequence;
                        // Target duration arrives in microseconds, so 6,000,000 becomes 6000 ms.
                        testPlaybackActivity.targetDurationMs = playlist.targetDurationUs / 1000;
                        // An unchanged media sequence and segment count means the live playlist
                        // has not grown since the last snapshot.
                        if (mediaSequence == testPlaybackActivity.mediaSequence && segments.size() == testPlaybackActivity.playlistSegments) {
                            long lastSegmentMs = testPlaybackActivity.playlistUpdatedMs;
                            if (lastSegmentMs > 0 && !testPlaybackActivity.buffering) {
                                long staleMs = elapsedRealtime - lastSegmentMs;
                                // The staleness limit is three target durations but never under
                                // 6000 ms: a 6000 ms target gives 18000 ms, and a 1000 ms target
                                // gives 6000 ms. The buffering flag makes the warning fire once
                                // per stale period.
                                if (staleMs > Math.max(testPlaybackActivity.targetDurationMs * 3, 6000L)) {
                                    testPlaybackActivity.buffering = true;
                                    testPlaybackActivity.recordEvent("\u26a0 \u041f\u041b\u0415\u0419\u041b\u0418\u0421\u0422 \u041d\u0415 \u041e\u041d\u041e\u0412\u041b\u042e\u0404\u0422\u042c\u0421\u042f " + staleMs + "ms (msq=" + mediaSequence + ") \u2014 \u0441\u0435\u0440\u0432\u0435\u0440 \u043d\u0435 \u0434\u043e\u0434\u0430\u0454 \u043d\u043e\u0432\u0456 \u0441\u0435\u0433\u043c\u0435\u043d\u0442\u0438");
                                }
                            }
                        } else {
                            // Any change refreshes the snapshot and its timestamp. If the stale
                            // flag was set, it is cleared and a recovery event is recorded.
                            testPlaybackActivity.mediaSequence = mediaSequence;
                            testPlaybackActivity.playlistSegments = segments.size();
                            testPlaybackActivity.playlistUpdatedMs = elapsedRealtime;
                            if (testPlaybackActivity.buffering) {
                                testPlaybackActivity.buffering = false;
                                testPlaybackActivity.recordEvent("\u2713 \u043f\u043b\u0435\u0439\u043b\u0438\u0441\u0442 \u0437\u043d\u043e\u0432\u0443 \u043e\u043d\u043e\u0432\u043b\u044e\u0454\u0442\u044c\u0441\u044f (msq=" + mediaSequence + ")");
                            }
                        }
                        int discontinuitySequence = playlist.discontinuitySequence;
                        int previousDsq = testPlaybackActivity.discontinuitySequence;
                        if (discontinuitySequence != previousDsq) {
                            testPlaybackActivity.discontinuitySequence = discontinuitySequence;
                            // When the stored value is negative, only the playlist summary is
                            // logged. A change from 4 to 5 marks "EXT-X-DISCONTINUITY-SEQUENCE
                            // 4→5".
                            if (previousDsq >= 0) {
                                testPlaybackActivity.markAdBoundary("EXT-X-DISCONTINUITY-SEQUENCE " + previousDsq + "\u2192" + discontinuitySequence);
                            } else {
                                testPlaybackActivity.log("playlist: msq=" + mediaSequence + " dsq=" + discontinuitySequence + " segments=" + segments.size() + " target=" + testPlaybackActivity.targetDurationMs + "ms");
                            }
                        }
                        HlsMediaPlaylist.Segment firstSegment = (HlsMediaPlaylist.Segment) CollectionsKt.firstOrNull(segments);
                        HlsMediaPlaylist.Segment lastSegment = (HlsMediaPlaylist.Segment) CollectionsKt.lastOrNull(segments);
                        // The window holds a splice when its first and last segments carry
                        // different relative discontinuity sequences. An empty segment list counts
                        // as no splice.
                        boolean hasDiscontinuity = (firstSegment == null || lastSegment == null || firstSegment.relativeDiscontinuitySequence == lastSegment.relativeDiscontinuitySequence) ? false : true;
                        // Only transitions are reported, so a splice that stays in the window is
                        // marked once when it appears and logged once when it leaves.
                        if (hasDiscontinuity != testPlaybackActivity.spliceInWindow) {
                            testPlaybackActivity.spliceInWindow = hasDiscontinuity;
                            if (hasDiscontinuity) {
                                testPlaybackActivity.markAdBoundary("\u0443 \u0432\u0456\u043a\u043d\u0456 \u043f\u043b\u0435\u0439\u043b\u0438\u0441\u0442\u0430 \u0437'\u044f\u0432\u0438\u043b\u0430\u0441\u044c \u0441\u043a\u043b\u0435\u0439\u043a\u0430 EXT-X-DISCONTINUITY");
                            } else {
                                testPlaybackActivity.log("\u0441\u043a\u043b\u0435\u0439\u043a\u0430 \u0432\u0438\u0439\u0448\u043b\u0430 \u0437\u0430 \u043c\u0435\u0436\u0456 \u0432\u0456\u043a\u043d\u0430 \u043f\u043b\u0435\u0439\u043b\u0438\u0441\u0442\u0430");
                            }
                        }
                        int interstitialCount = interstitials.size();
                        // lastMediaSequence holds the previous interstitial count here, not a
                        // media sequence.
                        int previousCount = testPlaybackActivity.lastMediaSequence;
                        if (interstitialCount != previousCount) {
                            testPlaybackActivity.lastMediaSequence = interstitials.size();
                            // A changed count marks a boundary only when the previous count is
                            // non-negative and the list is non-empty. The mark lists every
                            // interstitial id, because a limit of -1 turns off truncation. A drop
                            // to zero only updates the stored count.
                            if (previousCount >= 0 && !interstitials.isEmpty()) {
                                testPlaybackActivity.markAdBoundary("EXT-X-DATERANGE interstitials: ".concat(CollectionsKt.joinToString(interstitials, ", ", "", "", -1, "...", interstitial -> interstitial.id)));
                            }
                        }
                    }
                }
                // The debug text refresh and the repost run even when there is no player, so the
                // loop keeps ticking while no player exists.
                testPlaybackActivity.refreshDebugText();
                testPlaybackActivity.handler.postDelayed(this, 1000L);
                break;
            case 9:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) obj;
                // In clip mode nothing happens and the task is not posted again, which ends this
                // loop.
                if (!videoPlayerActivity.isClipMode) {
                    // Current and buffered positions go to the control as int values, with 0 shown
                    // when no player exists.
                    ActivityVideoPlayerBinding playerActivityBinding = videoPlayerActivity.binding;
                    VideoPlayer positionPlayer = videoPlayerActivity.player;
                    ((WidgetPlaybackControl) playerActivityBinding.control).setCurrentPosition(positionPlayer != null ? (int) positionPlayer.getCurrentPosition() : 0);
                    ActivityVideoPlayerBinding playerActivityBinding2 = videoPlayerActivity.binding;
                    VideoPlayer bufferedPlayer = videoPlayerActivity.player;
                    ((WidgetPlaybackControl) playerActivityBinding2.control).setBufferedPosition(bufferedPlayer != null ? (int) bufferedPlayer.getBufferedPosition() : 0);
                    VideoPlayer lastPlayer = videoPlayerActivity.player;
                    videoPlayerActivity.position = lastPlayer != null ? lastPlayer.getCurrentPosition() : 0L;
                    // A negative subtitle index hides the subtitle view (8 is GONE). Otherwise the
                    // view is shown (0 is VISIBLE) and its text is refilled every tick.
                    if (videoPlayerActivity.selectedSubtitleIndex < 0) {
                        ActivityVideoPlayerBinding playerActivityBinding3 = videoPlayerActivity.binding;
                        playerActivityBinding3.subtitleView.setVisibility(8);
                    } else {
                        ActivityVideoPlayerBinding playerActivityBinding4 = videoPlayerActivity.binding;
                        playerActivityBinding4.subtitleView.setVisibility(0);
                        SubtitleTimeline subtitleTimeline = videoPlayerActivity.tracker;
                        VideoPlayer subtitlePlayer = videoPlayerActivity.player;
                        long playbackPosition = subtitlePlayer != null ? subtitlePlayer.getCurrentPosition() : 0L;
                        String subtitleText = "";
                        SubtitlesModel subtitlesModel = null;
                        ArrayList subtitleItems = subtitleTimeline.items;
                        if (subtitleItems != null) {
                            Iterator it = subtitleItems.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                SubtitlesModel candidate = (SubtitlesModel) next;
                                // The first item whose inclusive start..end range holds the
                                // position wins, so an item from 1000 to 3000 matches at exactly
                                // 3000. No match, or no item list, leaves the text empty.
                                if (candidate.start <= playbackPosition && candidate.end >= playbackPosition) {
                                    subtitlesModel = candidate;
                                    break;
                                }
                            }
                            SubtitlesModel current = subtitlesModel;
                            if (current != null) {
                                String secondLine = current.lineTwo;
                                String firstLine = current.lineOne;
                                // Two lines are joined with a newline only when the second is
                                // non-empty. Otherwise the first line alone is used, if present.
                                if (secondLine != null && secondLine.length() != 0) {
                                    subtitleText = firstLine + "\n" + secondLine;
                                } else if (firstLine != null) {
                                    subtitleText = firstLine;
                                }
                            }
                        }
                        "updateSubtitles ".concat(subtitleText);
                        Logger3.log(new Object[0]);
                        ActivityVideoPlayerBinding playerActivityBinding5 = videoPlayerActivity.binding;
                        playerActivityBinding5.subtitleView.setText(subtitleText);
                    }
                    VideoPlayer checkedPlayer;
                    // The countdown needs a known positive duration, a current episode, a true
                    // lazy presenter value and a next episode. If any of these fails, the
                    // countdown container is hidden.
                    if (!videoPlayerActivity.isClipMode && (checkedPlayer = videoPlayerActivity.player) != null && checkedPlayer.getDuration() > 0 && videoPlayerActivity.getEpisode() != null && ((Boolean) videoPlayerActivity.lazyPresenter.getValue()).booleanValue() && videoPlayerActivity.getNextEpisode() != null) {
                        VideoPlayer voiPlayer = videoPlayerActivity.player;
                        long duration = voiPlayer.getDuration();
                        VideoPlayer voiPlayer2 = videoPlayerActivity.player;
                        long remainingMs = duration - voiPlayer2.getCurrentPosition();
                        // Within the last minute the ring shows the remaining time out of 60000,
                        // so 45000 ms left fills three quarters. When the other conditions hold
                        // but more than a minute remains, the container is left as it is.
                        if (remainingMs <= 60000) {
                            ActivityVideoPlayerBinding playerActivityBinding6 = videoPlayerActivity.binding;
                            ((CircularProgressIndicator) playerActivityBinding6.progressIndicator).setMax(60000);
                            ActivityVideoPlayerBinding playerActivityBinding7 = videoPlayerActivity.binding;
                            ((CircularProgressIndicator) playerActivityBinding7.progressIndicator).setProgress((int) remainingMs);
                            ActivityVideoPlayerBinding playerActivityBinding8 = videoPlayerActivity.binding;
                            ((CircularProgressIndicator) playerActivityBinding8.progressIndicator).setIndicatorColor(ColorPalette.accentColor);
                            ActivityVideoPlayerBinding playerActivityBinding9 = videoPlayerActivity.binding;
                            AppUtils2.fadeIn((LinearLayout) playerActivityBinding9.progressContainer, 250L);
                            ActivityVideoPlayerBinding playerActivityBinding10 = videoPlayerActivity.binding;
                            // These steps repeat on every tick in the last minute, so focus
                            // returns to the skip button each second and its kind 1 click listener
                            // is set again.
                            playerActivityBinding10.skipButton.requestFocus();
                            ActivityVideoPlayerBinding playerActivityBinding11 = videoPlayerActivity.binding;
                            playerActivityBinding11.skipButton.setOnClickListener(new ActivityClickListener(videoPlayerActivity, (byte) 1));
                        }
                    } else {
                        ActivityVideoPlayerBinding playerActivityBinding12 = videoPlayerActivity.binding;
                        ((LinearLayout) playerActivityBinding12.progressContainer).setVisibility(8);
                    }
                    // The next tick is posted on the seek handler, not on the handler that code 6
                    // uses.
                    videoPlayerActivity.getSeekHandler().postDelayed(this, 1000L);
                    break;
                }
                break;
        }
    }
}
