/*
 * Plays one TV channel full screen on a SurfaceView and switches between live, timeshift and
 * archive streams. onCreate reads the channel and category from the intent and sends the channel
 * through playChannel, which runs checkChannelAccess and hands it an ActionDispatcher callback.
 * Playback starts in startPlayback, which stops any running M3u8DownloadTask, starts a new one for
 * the URL and refreshes channel info in the view model. Mode and position live in shared fields
 * (streamType, currentProgramId, currentChannel) that the seek, channel-step, program and dialog
 * methods read and update. Typed digits build a channel number, and a ChannelNumberTask is posted
 * on mainHandler two seconds later. onDestroy cancels the download, releases the player, clears
 * the handler and resets PlaybackControlsFragment's static state.
 */
package ua.lormelor.androidtv.playback

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.launch
import ua.lormelor.androidtv.App
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.WidgetSsaiOverlay
import ua.lormelor.common.ads.Ad
import ua.lormelor.common.ads.AdsDisplay
import ua.lormelor.common.ads.AdsDisplayListener
import ua.lormelor.common.models.CasError
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.plans.Plan
import unnamed.AppEvent2
import unnamed.ActivityLayoutListener
import unnamed.AlertDialogBuilder3 as AlertDialogBuilder
import unnamed.Analytics
import unnamed.AppInfo as AppHelper
import unnamed.Logger3 as AppLog
import unnamed.VideoSettingsDialog as BaseSettingsFragment
import unnamed.ActionDispatcher
import unnamed.ContextHelper as BundleFactory
import unnamed.CancelListener
import unnamed.ChannelNumberTask
import unnamed.ChannelViewModel
import unnamed.ClickAction
import unnamed.ContentMode
import unnamed.PlayerCallback as ContinueAction
import unnamed.DismissHandler as DismissListener
import unnamed.GeneratedActivityBase
import unnamed.LiteTvAction
import unnamed.LiteTvBinding
import unnamed.LiteTvDialogAction
import unnamed.LiteTvCallback
import unnamed.M3u8DownloadTask
import unnamed.MultiModeDialog
import unnamed.LiteTvDialogAction as ParentalAction
import unnamed.SwitchedAction as PinCheckAction
import unnamed.PlaybackControlsFragment
import unnamed.PlaybackListener
import unnamed.VideoPlayer as PlaybackSource
import unnamed.PlaybackStats
import unnamed.ProgramDialogFragment
import unnamed.PlaybackSpeedFragment as SpeedSelectionFragment
import unnamed.SurfaceKeyListener
import unnamed.TvActivityClickListener
import unnamed.CatchupQualityDialog as TrackSelectionFragment
import androidx.media3.common.VideoSize
import androidx.viewbinding.ViewBindings as ViewLookup
import unnamed.ZoomMode

/**
 * State is kept in public fields, and listener objects such as PlaybackListener, ClickAction,
 * LiteTvAction and DismissListener are built with this activity as an argument.
 */
class LiteTvActivity : GeneratedActivityBase(0), AdsDisplay {

    /**
     * Null until assigned. releasePlayer releases it but keeps the reference; only onDestroy also
     * clears it.
     */
    @JvmField var player: PlaybackSource? = null

    /**
     * At most one task is kept: startPlayback cancels the previous one before it creates the next.
     */
    @JvmField var m3u8DownloadTask: M3u8DownloadTask? = null
    /**
     * Cleared to null each time startPlayback begins a new URL.
     */
    @JvmField var pendingUrl: String? = null

    lateinit var binding: LiteTvBinding

    /**
     * Set by playLiveChannel. goPrevious and goNext locate it in the category list, and
     * startPlayback uses its id to decide whether channel info must be reloaded.
     */
    @JvmField var currentChannel: Channel? = null
    /**
     * Comes from the "cat_id" extra, or -1 when that extra is missing. It is used for every
     * category lookup and is saved with the last channel.
     */
    @JvmField var categoryId: Long = 0L

    @JvmField var currentProgram: Program? = null
    /**
     * playLiveChannel sets this to 0. playArchive and the timeshift path set it to the program
     * being played, and resolveProgramPlayback uses it to find where to continue.
     */
    @JvmField var currentProgramId: Long = 0L
    @JvmField var channelListDialog: ProgramDialogFragment? = null
    /**
     * Set to true once the channel picker is shown. While it is true, applyVideoLayout leaves the
     * container alone, so the preview size from setPreviewSize is kept.
     */
    @JvmField var categoryShown: Boolean = false
    @JvmField var infoDialog: PlaybackControlsFragment? = null
    @JvmField var sheetDialog: BaseSettingsFragment? = null
    /**
     * When true, the next onResume clears it and replays currentChannel, so the replay happens
     * only once per request.
     */
    @JvmField var resumeRequested: Boolean = false
    /**
     * The channel number typed so far. The value 0 means nothing has been typed, so a leading zero
     * is dropped.
     */
    @JvmField var channelNumberInput: Int = 0

    val viewModel: ChannelViewModel by viewModels()
    val settingsPrefs by lazy {
        PreferenceManager.getDefaultSharedPreferences(this@LiteTvActivity)
    }

    /**
     * Passed to SpeedSelectionFragment. Every live switch resets it to 3 and sets the player speed
     * to 3.
     */
    @JvmField var playbackMode2 = 3
    /**
     * ARCHIVE makes goPrevious and goNext seek. Any other value makes them change channel.
     */
    @JvmField var streamType = ContentMode.AIR
    /**
     * Its ordinal picks the sizing branch in applyVideoLayout.
     */
    @JvmField var scaleType = ZoomMode.FIT
    /**
     * With a stored PIN, true makes checkChannelAccess ask for the PIN before an adult channel
     * plays.
     */
    @JvmField var pinVerified = true
    /**
     * handleDigitInput removes all callbacks and messages from this handler, so anything else
     * posted on it is dropped as well.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var currentSourceUrl = ""
    /**
     * The list is created empty and is never changed inside this class.
     */
    @JvmField val channelBuffer = java.util.ArrayList<unnamed.LoadError>()
    /**
     * A single instance that reportPlaybackStats overwrites and passes on for each report.
     */
    val playbackStats = PlaybackStats().apply {
        channelId = 0
        programId = 0L
        bandwidth = 0L
        height = 0
        seekable = 0L
        total = 0L
        buffered = 0L
    }
    val logTag: String = "LiteTvActivity"
    val dismissCallback = PlaybackListener(this)
    /**
     * Passed to the channel picker as its listener.
     */
    val categoryCallback = PlaybackListener(this)

    /**
     * Set to 1 when a timeshift stream starts and to 0 when an archive stream starts.
     */
    @JvmField var timeshiftPosition = 0L
    @JvmField var retryCount = 0
    /**
     * Time of the last live switch. playLiveChannel ignores any call that comes less than 1000 ms
     * after it.
     */
    @JvmField var lastSwitchTime = 0L
    /**
     * Compared with the current channel id in startPlayback, so channel info is fetched only when
     * the channel changes or nothing is cached yet.
     */
    @JvmField var lastChannelId = 0
    /**
     * Reset to 0 on every live switch, and on archive playback only when fromSeek is true.
     */
    @JvmField var seekStep = 0

    /**
     * reportPlaybackStats does nothing while this is null.
     */
    @JvmField var statsListener: MultiModeDialog? = null
    @JvmField var startTimeMicros: Long = 0
    /**
     * Drives applyVideoLayout. A null size or a zero dimension leaves the layout as it is.
     */
    @JvmField var videoSize: VideoSize? = null

    /**
     * The activity's base context is the one returned by BundleFactory.wrap, so getString and
     * other resource lookups go through it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(BundleFactory.wrap(newBase, true))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent because it becomes the content view itself.
        val rootView = layoutInflater.inflate(R.layout.activity_lite_tv, null, false)
        // Each required child view is looked up by id. A missing one throws a NullPointerException
        // naming the resource, so the binding is never built with gaps.
        val inputChannelNumber = ViewLookup.findChildViewById(rootView, R.id.input_channel_number) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.input_channel_number))
        val ssaiOverlay = ViewLookup.findChildViewById(rootView, R.id.ssai_overlay) as WidgetSsaiOverlay?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ssai_overlay))
        val surfaceView = ViewLookup.findChildViewById(rootView, R.id.surface_view) as SurfaceView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.surface_view))
        val videoContainer = ViewLookup.findChildViewById(rootView, R.id.video_container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.video_container))
        binding = LiteTvBinding(rootView as FrameLayout, inputChannelNumber, ssaiOverlay, surfaceView, videoContainer)
        setContentView(binding.root)
        // Listens for layout changes of the root view.
        binding.root.addOnLayoutChangeListener(ActivityLayoutListener(this, 1))

        // Without the extra, channel id 0 is looked up. An unknown id shows a toast and finishes
        // the activity.
        val channelId = intent?.getIntExtra("channel_id", 0) ?: 0
        categoryId = intent?.getLongExtra("cat_id", -1L) ?: -1L
        val channelData = viewModel.findChannelById(channelId)
        if (channelData != null) {
            playChannel(channelData)
        } else {
            Toast.makeText(this, "Channel not found", Toast.LENGTH_LONG).show()
            finish()
        }

        // The click and key listeners and the focus request run even after finish(), because
        // onCreate does not return early.
        binding.surfaceView.setOnClickListener(ClickAction(this, 5))
        binding.surfaceView.setOnKeyListener(SurfaceKeyListener(this, 1))
        binding.surfaceView.requestFocus()
        // Registered under logTag. onDestroy unregisters with the same tag.
        Analytics.register(logTag, this, LiteTvCallback(this, 2) as (AppEvent2) -> Unit)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppLog.d()
        // The root size can change with the configuration, so the video box is sized again.
        applyVideoLayout()
    }

    override fun onResume() {
        super.onResume()
        if (resumeRequested) {
            resumeRequested = false
            val channel = currentChannel
            if (channel != null) {
                playChannel(channel)
                return
            }
            // When a replay was requested but there is no channel, the activity closes.
            finish()
        }
    }

    override fun onDestroy() {
        // The download is cancelled before the player is released, so a task that finishes late
        // cannot hand a URL to a player that is already gone.
        m3u8DownloadTask?.cancel()
        m3u8DownloadTask = null
        player?.release()
        player = null
        mainHandler.removeCallbacksAndMessages(null)
        Analytics.unregister(logTag)
        // These are the same four static fields that playLiveChannel resets on each channel
        // switch.
        PlaybackControlsFragment.lastFocusedViewId = -1
        PlaybackControlsFragment.lastDismissTime = 0L
        PlaybackControlsFragment.pendingFocusRequest = null
        PlaybackControlsFragment.controlsHiddenGlobally = false
        super.onDestroy()
    }

    /**
     * Copies the current channel, program, video height and player positions into playbackStats,
     * with 0 for anything missing, then shows it through statsListener.
     */
    fun reportPlaybackStats() {
        statsListener ?: return

        val channelId = currentChannel?.id ?: 0
        playbackStats.channelId = channelId
        playbackStats.programId = currentProgramId
        // Bits per second become whole Mbps: 90_500_000 gives 90.
        playbackStats.bandwidth = startTimeMicros / 1_000_000
        playbackStats.height = videoSize?.height ?: 0
        playbackStats.seekable = player?.currentPosition ?: 0L
        playbackStats.total = player?.duration ?: 0L
        playbackStats.buffered = player?.bufferedPosition ?: 0L

        statsListener?.showPlaybackStats(playbackStats)
    }

    /**
     * Sizes videoContainer from the video aspect ratio and the root size, using integer division.
     * Example in branch 0: with a root of 1920x1080 and a 1440x1080 video, 1920*1080 = 2,073,600
     * is greater than 1080*1440 = 1,555,200, so the box becomes 1440x1080. In branch 1 the same
     * numbers give 1920x1440.
     */
    fun applyVideoLayout() {
        val mVideoSize = videoSize
        // Zero checks on both dimensions keep the divisions below from dividing by zero.
        if (mVideoSize != null && !categoryShown && mVideoSize.width != 0) {
            if (mVideoSize.height != 0) {
                val videoSize = getVideoSize()
                val videoWidthPx = videoSize.first
                val height = videoSize.second
                val mWidth = mVideoSize.width
                val mHeight = mVideoSize.height

                val params = binding.videoContainer.layoutParams as FrameLayout.LayoutParams
                when (scaleType.ordinal) {
                    0 -> {
                        // Fit inside the container, keeping the aspect ratio
                        if ((videoWidthPx * mHeight) > (height * mWidth)) {
                            params.height = height
                            params.width = (height * mWidth) / mHeight
                        } else {
                            params.width = videoWidthPx
                            params.height = (videoWidthPx * mHeight) / mWidth
                        }
                    }
                    1 -> {
                        // Fill the container, keeping the aspect ratio and cropping the rest
                        if ((videoWidthPx * mHeight) > (mWidth * height)) {
                            params.width = videoWidthPx
                            params.height = (videoWidthPx * mHeight) / mWidth
                        } else {
                            params.height = height
                            params.width = (mWidth * height) / mHeight
                        }
                    }
                    else -> {
                        params.width = videoWidthPx
                        params.height = height
                    }
                }
                binding.videoContainer.layoutParams = params
            }
        }
    }

    /**
     * Before the first layout the root reports 0x0, so the display metrics are used in its place.
     */
    fun getVideoSize(): Pair<Int, Int> {
        val width = binding.root.width
        val height = binding.root.height
        return if (width > 0 && height > 0) {
            Pair(width, height)
        } else {
            Pair(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        }
    }

    /**
     * Example: typing 1, 2 and 3 gives 1, 12 and then 123. From 999 a digit can still be added to
     * make four digits, such as 9991, but at 1000 or more further digits are ignored and the
     * number stays the same.
     */
    fun handleDigitInput(digit: Int) {
        // Cancels the pending lookup so the two-second wait starts again from the newest digit.
        mainHandler.removeCallbacksAndMessages(null)

        // Digits are appended to the typed channel number, up to four digits
        if (channelNumberInput == 0) {
            if (digit == 0) {
                return
            }
            channelNumberInput = digit
        } else if (channelNumberInput < 1000) {
            channelNumberInput = (channelNumberInput.toString() + digit).toInt()
        }

        // When the category is not found, the number is still updated but nothing is shown and no
        // task is posted.
        val mCategory = viewModel.getCategoryById(categoryId)
        if (mCategory != null) {
            val channels = ChannelViewModel.channelsOf(mCategory) as List<Channel>
            val foundInCategory = channels.find { it.number == channelNumberInput }
            val hasChannel = foundInCategory != null
            // The current category is searched first, then all channels. hasChannel tells the task
            // whether the match came from the current category.
            val channel = foundInCategory ?: (viewModel.channels as List<Channel>).find { it.number == channelNumberInput }

            var inputText = ""
            if (channel != null) {
                inputText = String.format(getString(R.string.tv_input_cannel_number), channelNumberInput, channel.name)
            } else {
                inputText = String.format(getString(R.string.tv_input_cannel_number_not_found), channelNumberInput)
            }

            binding.inputChannelNumber.text = inputText
            binding.inputChannelNumber.visibility = View.VISIBLE

            // The channel may be null when no match was found.
            val delayedTask = ChannelNumberTask(channel, this, hasChannel)
            mainHandler.postDelayed(delayedTask, 2000L)
        }
    }

    /**
     * In archive mode this seeks back 10 seconds, never below 0, and does nothing when there is no
     * player. Otherwise it plays the previous channel in the category and wraps around. Example:
     * with 5 channels, index 0 goes to index 4. A channel missing from the list gives indexOf -1,
     * so -2 also wraps to the last channel.
     */
    fun goPrevious() {
        val stats = this.streamType
        if (stats == ContentMode.ARCHIVE) {
            val playerInstance = player
            if (playerInstance != null && stats != ContentMode.AIR) {
                val seekTime = playerInstance.currentPosition - 10000L
                playerInstance.seekTo(if (seekTime < 0L) 0L else seekTime)
                return
            }
        } else {
            val mCategory = viewModel.getCategoryById(categoryId)
            if (mCategory != null) {
                val channels = ChannelViewModel.channelsOf(mCategory) as List<Channel>
                val previousIndex = channels.indexOf(currentChannel) - 1
                val prevChannel = channels.getOrNull(if (previousIndex < 0) channels.size - 1 else previousIndex)
                if (prevChannel != null) {
                    playChannel(prevChannel)
                }
            }
        }
    }

    /**
     * In archive mode this seeks forward 10 seconds, never past the duration. Otherwise it plays
     * the next channel and wraps from the last one to index 0. A channel missing from the list
     * gives -1 + 1 = 0, which is the first channel.
     */
    fun goNext() {
        val stats = this.streamType
        if (stats == ContentMode.ARCHIVE) {
            val playerInstance = player
            if (playerInstance != null && stats != ContentMode.AIR) {
                val seekTime = playerInstance.currentPosition + 10000L
                playerInstance.seekTo(if (seekTime > playerInstance.duration) playerInstance.duration else seekTime)
                return
            }
        } else {
            val mCategory = viewModel.getCategoryById(categoryId)
            if (mCategory != null) {
                val channels = ChannelViewModel.channelsOf(mCategory) as List<Channel>
                val nextIndex = channels.indexOf(currentChannel) + 1
                val nextChannel = channels.getOrNull(if (nextIndex > channels.size - 1) 0 else nextIndex)
                if (nextChannel != null) {
                    playChannel(nextChannel)
                }
            }
        }
    }

    /**
     * A null channel is ignored. Otherwise the channel goes through the access check with an
     * ActionDispatcher as the callback.
     */
    fun playChannel(channel: Channel?) {
        if (channel == null) return

        checkChannelAccess(channel, ActionDispatcher(this, channel, 7))
    }

    /**
     * The adult and PIN checks run only when viewModel.isPlaying() and channel.isUserAvailable are
     * both true. In every other case the callback runs at once.
     */
    fun checkChannelAccess(channel: Channel, callback: () -> Any?) {
        var allowed = false
        viewModel.isPlaying()
        channel.isUserAvailable
        AppLog.d()
        if (viewModel.isPlaying() && channel.isUserAvailable) {
            allowed = true
        }

        if (!allowed) {
            callback.invoke()
            AppLog.d()
        } else {
            var pin = settingsPrefs
                .getString("ua.lormelor.androidtv.settings.adult_pin", "") ?: ""
            // An adult channel with no PIN opens a dialog with a setup button. The callback is
            // wrapped in ParentalAction instead of being run directly.
            if (channel.isAdult && pin.isEmpty()) {
                AppLog.d()
                val error = CasError(
                    CasError.ErrorType.SIMPLE_TEXT,
                    "",
                    getString(R.string.adult_parent_not_set_message)
                )
                val action = getString(R.string.adult_parent_setup_button)
                showErrorDialog(ParentalAction(2, callback, this), action, error, channel)
            } else if (channel.isAdult && pin.isNotEmpty() && (pinVerified || App.instance.launchCount == 0)) {
                AppLog.d()
                val error = CasError(
                    CasError.ErrorType.SIMPLE_TEXT,
                    "",
                    getString(R.string.enter_pin_to_watch_chennel)
                )
                val action = getString(R.string.enter_pin_button)
                showErrorDialog(PinCheckAction(this, pin, callback, 3), action, error, channel)
            } else {
                if (pin.isEmpty() && channel.isAdult && App.instance.active) {
                    AppLog.d()
                    val dialog = MultiModeDialog(this)
                    dialog.binding = ContinueAction(callback)
                    dialog.show()
                } else {
                    // Non-adult channels, and adult channels with a PIN when neither pinVerified
                    // nor launchCount 0 holds, run the callback directly.
                    AppLog.d()
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Finds the program with id currentProgramId in the cached schedule of the current channel and
     * asks getNextProgram what to play. A live program with an archive plays as timeshift, a live
     * one alone plays live, and a past one with an archive plays from the archive. If
     * getNextProgram returns null, nothing changes.
     */
    fun resolveProgramPlayback(fromSeek: Boolean) {
        val channel = currentChannel
        val programs: List<Program> = if (channel == null) {
            emptyList()
        } else {
            viewModel.programStore.cache.getFullProgram(channel.id)?.programs ?: emptyList()
        }
        val initialProgram = programs.find { it.id == currentProgramId }
        val playableProgram = viewModel.getNextProgram(initialProgram, currentChannel)

        if (playableProgram != null) {
            if (playableProgram.isNow && playableProgram.isHasArchive) {
                AppLog.d()
                // Marks timeshift and records the program before the old player is released and
                // the timeshift URL is loaded.
                timeshiftPosition = 1L
                streamType = ContentMode.TIMESHIFT
                currentProgramId = playableProgram.id
                releasePlayer()
                startPlayback(playableProgram.timeshiftUrl)
            } else if (playableProgram.isNow) {
                // playLiveChannel resets currentProgramId to 0 and streamType to AIR, and those
                // are the values the info dialog update below receives.
                playLiveChannel(currentChannel!!)
            } else if (playableProgram.isHasArchive) {
                AppLog.d()
                playArchive(playableProgram, fromSeek)
            } else {
                AppLog.d()
                // A program with neither a live nor an archive stream becomes the current id, and
                // the search repeats. The recursion stops only when getNextProgram returns null or
                // a program that can play.
                currentProgramId = playableProgram.id
                resolveProgramPlayback(true)
                return
            }

            // An open info dialog is updated with the new program id and mode and asked to load
            // its programs again.
            val dialog = infoDialog
            if (dialog != null) {
                val pid = currentProgramId
                val mode = streamType
                dialog.currentProgramId = pid
                dialog.playbackState = mode
                dialog.currentProgram = dialog.programs.find { it.id == pid }
                dialog.loadPrograms()
            }
        }
    }

    /**
     * Any open sheet is dismissed first, so only one is kept in sheetDialog. The track dialog is
     * not opened while the player exists but is paused.
     */
    fun showPlaybackOptions(isTrackDialog: Boolean) {
        sheetDialog?.dismiss()

        if (isTrackDialog) {
            val playerInstance = player
            if (playerInstance != null && playerInstance.player?.playWhenReady == false) {
                return
            }
        }

        val dialog: BaseSettingsFragment = if (isTrackDialog) {
            TrackSelectionFragment(player!!.util_track_selector, PlaybackListener(this), false)
        } else {
            // The speed dialog starts from the current playbackMode2.
            SpeedSelectionFragment(playbackMode2, LiteTvCallback(this, 1))
        }
        sheetDialog = dialog
        // Every sheet, of either kind, gets the same dismiss listener.
        dialog.dismissListener = LiteTvAction(this, 3)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Preview mode shrinks the container to 60% of its current size. Example: 1920x1080 becomes
     * 1152x648. Leaving preview sets both dimensions back to -1 and changes the gravity.
     */
    fun setPreviewSize(isPreview: Boolean) {
        val layoutParams = binding.videoContainer.layoutParams as FrameLayout.LayoutParams

        var width = -1
        if (isPreview) {
            width = (binding.videoContainer.width.toFloat() * 0.6).toInt()
        }
        layoutParams.width = width

        var height = -1
        if (isPreview) {
            height = (binding.videoContainer.height.toFloat() * 0.6).toInt()
        }
        layoutParams.height = height
        layoutParams.gravity = if (isPreview) 8388661 else 17
        binding.videoContainer.layoutParams = layoutParams
    }

    /**
     * Switches to the live stream of the channel, resets the mode, speed and seek state, and saves
     * the channel and category as the last ones watched.
     */
    fun playLiveChannel(channel: Channel) {
        if (System.currentTimeMillis() - lastSwitchTime < 1000L) {
            return
        }

        // The cached dump body is cleared before the new stream loads.
        viewModel.dumpBody = ""
        lastSwitchTime = System.currentTimeMillis()
        currentProgramId = 0L

        currentChannel = channel
        playbackMode2 = 3
        player?.setPlaybackSpeed(3)
        streamType = ContentMode.AIR
        seekStep = 0

        PlaybackControlsFragment.lastFocusedViewId = -1
        PlaybackControlsFragment.lastDismissTime = 0L
        PlaybackControlsFragment.pendingFocusRequest = null
        PlaybackControlsFragment.controlsHiddenGlobally = false

        channel.name
        AppLog.d()
        releasePlayer()

        // The previous player is released just above, so the new stream does not start on top of
        // it.
        startPlayback(channel.source.stream.url)

        // When AppHelper.createTabBackground is true, the ".kids" keys are used, so that mode
        // keeps its own last channel and category.
        val prefKey = if (AppHelper.createTabBackground) {
            "ua.lormelor.androidtv.last_channel_id.kids"
        } else {
            "ua.lormelor.androidtv.last_channel_id"
        }

        val categoryKey = if (AppHelper.createTabBackground) {
            "ua.lormelor.androidtv.last_channel_category_id.kids"
        } else {
            "ua.lormelor.androidtv.last_channel_category_id"
        }

        PreferenceManager.getDefaultSharedPreferences(this).edit().apply {
            // currentChannel was set to channel above, so the 0 fallback is reached only if that
            // field changes in between.
            val lastChannel = currentChannel
            if (lastChannel != null) {
                putInt(prefKey, lastChannel.id)
            } else {
                putInt(prefKey, 0)
            }
            putLong(categoryKey, categoryId)
            apply()
        }
    }

    /**
     * Refreshes the channel info held in the view model's body flow, then replaces the
     * M3u8DownloadTask with one for the URL. The task gets a new PlaybackListener.
     */
    fun startPlayback(url: String) {
        AppLog.d()

        currentChannel?.let { channel ->
            if (lastChannelId != channel.id || viewModel.getBodyFlow().value == null) {
                lastChannelId = channel.id
                val channelViewModel = viewModel
                val channelId = channel.id
                // The old info is cleared first, so observers see null until the new channel's
                // info arrives.
                channelViewModel.getBodyFlow().value = null
                // The coroutine runs in viewModelScope, so it is tied to the view model and not to
                // this activity.
                channelViewModel.viewModelScope.launch {
                    channelViewModel.getBodyFlow().value = channelViewModel.channelStore.loadChannelInfo(channelId)
                }
            }
        }

        currentSourceUrl = url
        pendingUrl = null
        m3u8DownloadTask?.cancel()
        m3u8DownloadTask = M3u8DownloadTask(url, this)
        m3u8DownloadTask?.start(PlaybackListener(this))
    }

    /**
     * A program that starts after the current time plays from getFutureUrl(0L). Any other program
     * plays from its own url.
     */
    fun playArchive(program: Program, fromSeek: Boolean) {
        timeshiftPosition = 0L
        currentProgram = program
        if (fromSeek) {
            seekStep = 0
        }

        val playUrl = if (program.start.after(Date())) {
            program.getFutureUrl(0L)
        } else {
            program.url
        }

        releasePlayer()
        startPlayback(playUrl)
        // The mode and program id are set only after startPlayback has been called.
        streamType = ContentMode.ARCHIVE
        currentProgramId = program.id
    }

    /**
     * Releases the player but keeps the reference, and hides the SSAI overlay.
     */
    fun releasePlayer() {
        player?.release()
        binding.ssaiOverlay.hide()
    }

    fun showInfoDialog() {
        // Nothing is shown when there is no player.
        val playerInstance = player ?: return
        val dialog = PlaybackControlsFragment().apply {
            playerListener = PlaybackListener(this@LiteTvActivity)
            player = playerInstance
            currentChannel = this@LiteTvActivity.currentChannel!!
            categoryId = this@LiteTvActivity.categoryId
            currentProgramId = this@LiteTvActivity.currentProgramId
            playbackState = this@LiteTvActivity.streamType
        }
        // Kept so resolveProgramPlayback can update the dialog while it is open.
        infoDialog = dialog
        dialog.dismissListener = DismissListener(this, 2)
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Closes the channel list and info dialogs and stops the player. It then maps error.type to a
     * title, a message, a button label and a click action, and shows an alert.
     */
    fun showErrorDialog(
        callback: (() -> Any?)? = null,
        buttonText: String? = null,
        error: CasError,
        channel: Channel? = null
    ) {
        channelListDialog?.dismissAllowingStateLoss()
        infoDialog?.dismissAllowingStateLoss()

        player?.player?.stop()

        var clickAction: (() -> Any?)? = null
        // messageText is shown as the dialog title, titleText as its message
        var messageText = ""
        var titleText = ""
        var positiveButtonText = ""

        when (error.type) {
            CasError.ErrorType.AUTH_FOR_TRIAL,
            CasError.ErrorType.AUTH_TO_SUBSCRIBE -> {
                if (viewModel.isPlaying()) {
                    messageText = getString(R.string.session_expired_message)
                    positiveButtonText = getString(R.string.button_ok)
                    clickAction = ClickAction(this, 0)
                } else {
                    messageText = error.title ?: ""
                    titleText = error.message ?: ""
                    positiveButtonText = getString(R.string.login_action_button)
                    clickAction = ClickAction(this, 1)
                }
            }
            CasError.ErrorType.SUBSCRIBE_TO_WATCH,
            CasError.ErrorType.TRIAL_ENDED -> {
                messageText = error.title ?: ""
                titleText = error.message ?: ""

                // Plan names are joined with ", ". Example: plans "Basic" and "Premium" give
                // "Basic, Premium".
                var planNames = ""
                (viewModel.getPlansForChannel(currentChannel) as List<Plan>).forEach { plan ->
                    planNames = if (planNames.isEmpty()) {
                        plan.name
                    } else {
                        "$planNames, ${plan.name}"
                    }
                }

                // With at least one plan, a line naming the channel and its plans is added under
                // the message.
                if (planNames.isNotEmpty()) {
                    val fmt = getString(R.string.plans_include_channel)
                    val channelName = channel?.name
                    titleText = titleText + "\n" + String.format(fmt, channelName, planNames)
                }

                positiveButtonText = getString(R.string.choose_plan)
                clickAction = ClickAction(this, 2)
            }
            CasError.ErrorType.TOKEN_EXPIRED -> {
                messageText = getString(R.string.session_expired_message)
                positiveButtonText = getString(R.string.button_ok)
                clickAction = ClickAction(this, 3)
            }
            CasError.ErrorType.TOO_MANY_DEVICES -> {
                messageText = getString(R.string.device_limit_title)
                // The limit in the message is the fixed string "10".
                val limit = "10"
                titleText = String.format(getString(R.string.device_limit_message_2), limit)
                positiveButtonText = getString(R.string.button_ok)
                clickAction = ClickAction(this, 4)
            }
            CasError.ErrorType.SIMPLE_TEXT -> {
                val errorTitle = error.title ?: ""
                val errorMessage = error.message ?: ""
                // A lone title or message becomes the dialog title
                if (errorTitle.isNotEmpty() && errorMessage.isNotEmpty()) {
                    messageText = errorTitle
                    titleText = errorMessage
                } else if (errorTitle.isNotEmpty()) {
                    messageText = errorTitle
                } else if (errorMessage.isNotEmpty()) {
                    messageText = errorMessage
                }
                // The caller's button text replaces OK when it is given, and the caller's callback
                // is wrapped so the button can run it.
                positiveButtonText = buttonText ?: getString(R.string.button_ok)
                clickAction = LiteTvDialogAction(0, callback, this)
            }
            else -> {
                messageText = getString(R.string.channel_temporarily_unavailable)
                // Example: a null message with a null title keeps the default unavailable text,
                // while an empty message with the title "X" shows "X".
                var errorMessage = error.message
                if (errorMessage != null && errorMessage.isEmpty()) {
                    errorMessage = error.title
                }
                if (errorMessage != null) {
                    messageText = errorMessage
                } else {
                    val errorTitle = error.title
                    if (!errorTitle.isNullOrEmpty()) {
                        messageText = errorTitle
                    }
                }
                positiveButtonText = getString(R.string.button_ok)
                clickAction = LiteTvDialogAction(1, callback, this)
            }
        }

        AlertDialogBuilder(this).apply {
            setTitle(messageText)
            setMessage(titleText)
            // The positive button wraps clickAction in a TvActivityClickListener.
            setPositiveButton(positiveButtonText, TvActivityClickListener(0, clickAction, this@LiteTvActivity))
            show()
            // The dismiss and cancel listeners are set after show() has been called.
            setOnDismissListener(DismissListener(this@LiteTvActivity, 0))
            setOnCancelListener(CancelListener(this@LiteTvActivity, 1))
        }
    }

    /**
     * Does nothing when the category is not found. Otherwise it opens the program dialog over the
     * category's channels, shrinks the video to a preview and sets categoryShown so
     * applyVideoLayout keeps that size.
     */
    fun showChannelPicker(program: Program) {
        val mCategory = viewModel.getCategoryById(categoryId) ?: return
        val channels = mCategory.channels
        val guideChannel = currentChannel

        val dialog = ProgramDialogFragment().apply {
            this.channels = channels
            this.category = mCategory
            this.selectedChannel = guideChannel
            this.currentChannel = guideChannel
            this.currentProgram = program
            this.listener = categoryCallback
            // The picker's dismiss action is a LiteTvAction built with this activity.
            this.onDismissAction = LiteTvAction(this@LiteTvActivity, 0)
        }
        channelListDialog = dialog
        dialog.show(supportFragmentManager, null)

        setPreviewSize(true)
        categoryShown = true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun displayAd(ad: Ad, listener: AdsDisplayListener) {
    }
}
