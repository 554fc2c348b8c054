/*
 * Reacts to player, CAS and focus callbacks for the VOD playback screen, reading and writing state
 * kept on the activity. A video size change resizes the surface for the chosen scale type. The
 * numeric playback states drive the loading indicator, the saved position, delayed bitrate
 * switches and what happens when a clip or episode ends. Position updates set connectionDelay,
 * which the bitrate selection and the error path both read. Two handlers carry delayed work:
 * cleanupHandler holds pending bitrate switches and is cleared when state 3 arrives, and
 * mainHandler holds a delayed call back into state 3.
 */
package unnamed

import unnamed.Logger3 as Logger
import unnamed.AppUtils as BitrateSelector
import unnamed.ActionDispatcher2 as ActionRunnable
import unnamed.VideoCardView as VideoPresenter
import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime as MediaChunk
import androidx.media3.exoplayer.source.LoadEventInfo as LoadInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.leanback.widget.BrowseFrameLayout
import java.io.IOException
import kotlinx.coroutines.launch
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity
import ua.lormelor.androidtv.widget.SeekBar
import ua.lormelor.common.models.CasError
import ua.lormelor.common.models.CasResponse

class VideoPlayerListener(
    val activity: VideoPlayerActivity
) : PlaybackStateListener, CasCallback, PlayerEventListener, PlaybackListener2, BrowseFrameLayout.OnChildFocusListener {

    override fun onSourceChanged(size: VideoSize) {
        // The size is stored on the activity and then read back from it, so the width and height
        // below belong to the new video.
        activity.nextEpisodeInfo = size

        val displayWidth = activity.resources.displayMetrics.widthPixels
        val displayHeight = activity.resources.displayMetrics.heightPixels
        val videoWidth = activity.nextEpisodeInfo!!.width
        val videoHeight = activity.nextEpisodeInfo!!.height

        // A zero dimension skips resizing because the aspect arithmetic divides by both
        // dimensions.
        if (videoHeight != 0 && videoWidth != 0) {
            val surfaceView = activity.binding.surfaceView
            val params = surfaceView.layoutParams as ConstraintLayout.LayoutParams

            // 0 fits the video inside the screen, 1 fills the screen, anything else stretches it
            when (activity.scaleType.ordinal) {
                0 -> {
                    // Compares aspect ratios by cross-multiplying integers. With a 1920x1080
                    // screen and 1440x1080 video, 2073600 > 1555200, so the screen is wider. Mode
                    // 0 then gives a 1440x1080 surface, and mode 1 gives 1920x1440, which
                    // overflows the screen.
                    if (displayWidth * videoHeight > displayHeight * videoWidth) {
                        params.height = displayHeight
                        params.width = displayHeight * videoWidth / videoHeight
                    } else {
                        params.width = displayWidth
                        params.height = displayWidth * videoHeight / videoWidth
                    }
                }
                1 -> {
                    if (displayWidth * videoHeight > displayHeight * videoWidth) {
                        params.width = displayWidth
                        params.height = videoHeight * displayWidth / videoWidth
                    } else {
                        params.height = displayHeight
                        params.width = videoWidth * displayHeight / videoHeight
                    }
                }
                else -> {
                    params.width = displayWidth
                    params.height = displayHeight
                }
            }
            surfaceView.layoutParams = params
        }

        // Clips set the duration to 0; for other content a missing player also yields 0.
        activity.binding.control.setDuration(if (activity.isClipMode) 0L else activity.player?.getDuration() ?: 0L)

        // The ratios are compared as two-decimal strings, so ratios that are nearly equal count as
        // equal. For example, 1440x1080 gives "1.33" against "1.78" for 1920x1080, which enables
        // the scale control.
        val videoRatio = String.format("%.2f", videoWidth / videoHeight.toFloat())
        val screenRatio = String.format("%.2f", displayWidth / displayHeight.toFloat())

        activity.binding.control.setScaleEnabled(videoRatio != screenRatio)
        if (activity.needsFocus) {
            if (videoRatio != screenRatio) {
                Toast.makeText(activity, R.string.vod_ratio_message, Toast.LENGTH_LONG).show()
            }
        }
        // Clearing the flag means the ratio toast appears at most once, on the first size change
        // after needsFocus was set.
        activity.needsFocus = false
    }

    override fun onLoadingChanged(loading: Boolean) {}

    /**
     * Only the values 2, 3 and 4 act; any other value is just logged.
     */
    override fun onRepeatModeChanged(state: Int) {
        val handler = activity.cleanupHandler
        Logger.d(state)

        when (state) {
            2 -> {
                activity.showLoading(true)
                // After a position has been recorded, a viasat stream with selectedBitrateIndex -1
                // schedules a switch to the bitrate chosen for the current connectionDelay. The
                // switch runs 10 s later on cleanupHandler, and state 3 cancels it if playback
                // becomes ready first.
                if (activity.lastPosition > 0L) {
                    if (activity.video?.source == "viasat" && activity.selectedBitrateIndex == -1) {
                        val connectionDelay = activity.connectionDelay
                        val bitrates = activity.stream?.bitrates
                        val bitrate = BitrateSelector.selectBitrate(connectionDelay, bitrates)
                        Logger.d()

                        if (bitrate != null && !activity.isClipMode) {
                            val bitrates = activity.stream!!.bitrates
                            val recommendedIndex = bitrates?.indexOf(bitrate) ?: -1
                            Logger.d()
                            if (recommendedIndex != activity.selectedStreamIndex) {
                                handler.postDelayed({
                                    activity.selectBitrate(recommendedIndex, bitrate)
                                }, 10000L)
                            }
                        }
                    }
                }
            }
            3 -> {
                if (!activity.isClipMode) {
                    // The position saved here is what the lastPosition check in state 2 depends
                    // on; clips leave it unchanged.
                    val currentPos = activity.player?.getCurrentPosition() ?: 0L
                    activity.lastPosition = currentPos
                }
                activity.seekHandler.post(DispatchRunnable(activity, 9))
                activity.progressDialog?.dismiss()
                activity.progressDialog = null
                activity.showLoading(false)
                // Drops every pending bitrate switch, whether it was posted in state 2 or by
                // onPositionChanged.
                handler.removeCallbacksAndMessages(null)
            }
            // After a clip, playback moves on to the program (for catchup) or to the requested
            // video. After an episode, the next one plays at once when deferredValue is true;
            // otherwise the user is asked. With no next episode, or no episode at all, the
            // activity finishes.
            4 -> {
                activity.cancelSeekCallbacks()
                if (activity.isClipMode) {
                    activity.isClipMode = false
                    if (activity.video?.mType == "catchup") {
                        activity.loadProgram()
                    } else if (activity.playbackRequested) {
                        activity.beginPlayback()
                    }
                } else if (activity.episode != null) {
                    val nextEpisode = activity.getNextEpisode()
                    val lazyPresenter = activity.deferredValue
                    // The value is cast directly, so a non-Boolean deferredValue throws here.
                    val isPlayNextEnabled = lazyPresenter as Boolean
                    if (isPlayNextEnabled && nextEpisode != null) {
                        activity.playNextEpisode()
                    } else if (nextEpisode != null) {
                        val dialog = AlertDialogBuilder3(activity)
                        dialog.setMessage(R.string.play_next_episode)
                        dialog.setButton(R.string.button_yes, AlertActionHandler(activity, 2))
                        dialog.setButton(R.string.button_no, AlertActionHandler(activity, 3))
                        dialog.show()
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            }
        }
    }

    override fun onRequestChildFocus(child: View?, focused: View?) {}

    /**
     * Focus entering this layout is always redirected to the control's default view.
     */
    override fun onRequestFocusInDescendants(direction: Int, rect: Rect?): Boolean =
        activity.binding.control.focusDefView.requestFocus(direction, rect)

    override fun onViewClicked(view: View?) {
        val controlState = activity.controlState

        // A click while the controls are hidden only reveals them. A card click fills the
        // description and shows the grid. Any other view switches to CONTROL state, animating the
        // margins and fading the control in over 250 ms unless it is already in that state.
        if (controlState == ControlState.HIDED) {
            activity.showControls()
        } else if (view is VideoPresenter) {
            view.video?.let {
                activity.binding.description.setVideo(it)
            }
            activity.showGrid()
        } else if (view is EpisodeCardView) {
            view.getEpisode()?.let {
                val binding = activity.binding
                // The description title reads "season title, episode title"; the remaining fields
                // come from the activity's video, which must be non-null here.
                val titleText = "${it.seasonTitle}, ${it.title}"
                binding.description.bindContent(titleText, activity.video!!.title, activity.video!!.imdbRating, activity.video!!.getDescription())
            }
            activity.showGrid()
        } else {
            if (controlState != ControlState.CONTROL) {
                activity.controlState = ControlState.CONTROL
                activity.animateGridMargin(activity.gridTopMargin)
                activity.animateDescriptionMargin(activity.descriptionBottomMargin)
                activity.binding.control.animate().alpha(1f).setDuration(250).start()
            }
            activity.showControls()
        }

        // Every click restarts the auto-hide timer.
        activity.scheduleHide()
        // The key listener is attached to every clicked view except the surface and the seek bar.
        if (view !is SurfaceView && view !is SeekBar && view != null) {
            view.setOnKeyListener(ActivityKeyListener(activity))
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger.d()

        // An error during a clip ends clip mode and continues with the main content instead of
        // being reported.
        if (activity.isClipMode) {
            activity.isClipMode = false
            if (activity.video?.mType == "catchup") {
                activity.loadProgram()
            } else if (activity.playbackRequested) {
                activity.beginPlayback()
            }
            return
        }

        val runnable = ActionRunnable(activity, error, 21)

        // A connectionDelay between 1 and 800 also starts the activity's own connection check.
        if (activity.connectionDelay in 1..800) {
            activity.checkConnection()
        }

        activity.lifecycleScope.launch {
            // The player error is shown only while the connection check passes.
            runnable.invoke(activity.viewModel.userSettingsSource.checkConnection())
        }
    }

    override fun onLoadError(mediaChunk: MediaChunk?, loadInfo: LoadInfo?, loadData: MediaLoadData?, error: IOException) {
        // HTTP status code taken from the digits of the error message
        val code = error.message?.filter { it.isDigit() }?.toIntOrNull() ?: 0
        Logger.d()

        // Example: "Response code: 410" filters to 410, which matches. A message with no digits,
        // or with more digits than fit in an Int, yields 0. Digits from separate numbers are
        // joined, so "HTTP/1.1 403" gives 11403.
        val failureCodes = listOf(403, 410)
        if (code in failureCodes) {
            activity.cancelSeekCallbacks()
            // On a match the player is stopped and emptied, and the video is then requested again
            // through playbackLauncher. The request uses the selected audio language, or null when
            // no audio track is selected.
            activity.player?.player?.let { internalPlayer ->
                internalPlayer.stop()
                internalPlayer.clearMediaItems()
            }

            activity.video?.let { video ->
                val id = video.id
                val lang = if (activity.selectedAudioIndex >= 0) {
                    activity.stream!!.audios?.get(activity.selectedAudioIndex)?.langCode
                } else null

                activity.lifecycleScope.launch {
                    activity.playbackLauncher(id, lang)
                }
            }
        }
    }

    override fun onBandwidthSample(name: String?, startTime: Long, endTime: Long, size: Long, total: Long) {}

    /**
     * The index is ignored; only the list is passed to the player.
     */
    override fun onTracksSelected(index: Int, list: List<*>) {
        activity.player?.setTrackSelection(list)
    }

    override fun onCompleted() {
        Logger.d()
    }

    override fun onError(error: CasError?) {
        // A missing error or message falls back to the generic text.
        val message = error?.message ?: activity.getString(R.string.video_something_went_wrong)
        activity.showError(message, true)
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        Logger.d()
        activity.binding.control.setIsPlaying(isPlaying)
    }

    override fun onPositionChanged(positionMs: Long) {
        val bitrateHandler = activity.cleanupHandler
        val mainHandler = activity.mainHandler
        // connectionDelay is the callback value divided by 1000. For example, 1,500,000 gives
        // 1500, which exceeds 1200 and counts as buffering.
        activity.connectionDelay = positionMs / 1000L

        val isBuffering = activity.connectionDelay > 1200
        // Leaving the buffering condition posts a state-3 pass on mainHandler after 5 s, and
        // entering it clears mainHandler, which cancels that pass. initialized stores the previous
        // result so that only changes act.
        if (isBuffering != activity.initialized) {
            if (!isBuffering) {
                mainHandler.postDelayed({ onRepeatModeChanged(3) }, 5000L)
            }
        }

        if (isBuffering) {
            mainHandler.removeCallbacksAndMessages(null)
        }
        activity.initialized = isBuffering

        // Uses the same automatic-bitrate rule as state 2 but also needs a selected stream index.
        // A switch is made when the recommendation differs and is either higher or the player
        // reports state 2, so a lower bitrate is taken only in that state.
        if (activity.video?.source == "viasat" && activity.selectedBitrateIndex == -1 && activity.selectedStreamIndex >= 0) {
            val bitrates = activity.stream?.bitrates
            val recommendedBitrate = BitrateSelector.selectBitrate(activity.connectionDelay, bitrates)

            val selectedBitrate = activity.stream?.bitrates?.get(activity.selectedStreamIndex)

            val shouldChange = recommendedBitrate != null && selectedBitrate != null &&
                    recommendedBitrate != selectedBitrate &&
                    (recommendedBitrate.bitrate > selectedBitrate.bitrate || activity.player?.getPlaybackState() == 2)

            if (shouldChange) {
                // Each update that calls for a change posts a switch unless one is pending. Any update that does
                // not call for one cancels all pending switches.
                // A posted Runnable is a message with what 0.
                if (bitrateHandler.hasMessages(0)) return
                bitrateHandler.postDelayed({
                    // Passes null as the index, unlike the state-2 path, which passes the index it
                    // looked up.
                    activity.selectBitrate(null, recommendedBitrate)
                }, 10000L)
            } else {
                bitrateHandler.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun onSuccess(casResponse: CasResponse) {
        // Clears the loading and error views and refreshes the controls and grid before the URL is
        // checked.
        activity.showLoading(false)
        activity.showError(null, false)
        activity.updateControls()
        activity.showControls()
        activity.showControls()
        activity.setupGrid()
        activity.showControls()

        val url = casResponse.playbackUrl
        // A null or empty playback URL shows an error instead of starting playback.
        if (url == null || url.isEmpty()) {
            activity.showError(activity.getString(R.string.video_something_went_wrong), true)
        } else {
            activity.startPlayback(url, null)
        }
    }
}
