/*
 * Plays a VOD or catchup video, an episode or a trailer full screen on a TV, with an overlay of
 * playback controls, a description and a row of season episodes or recommended videos. onCreate
 * reads the video id, episode id, type and trailer flag from the intent, builds the player through
 * initPlayer, asks the view model to load the video and hands each videoState value to a
 * VideoStateHandler. beginPlayback then fills the controls, description and grid and starts the
 * stream. controlState records which overlay is up; showControls, showGrid and hideControls switch
 * it with animations, and scheduleHide hides it after three seconds. position, wasPlaying and
 * wasPaused carry playback from onPause, which releases the player, to onResume, which rebuilds
 * it; finish saves progress and returns the watched seconds as the result.
 */
package ua.lormelor.androidtv.modules.vod

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.databinding.ActivityVideoPlayerBinding
import ua.lormelor.common.models.vod.Bitrate
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.Video
import unnamed.ActivityTask
import unnamed.Analytics
import unnamed.AnimationEndListener
import unnamed.AppUtils
import unnamed.CatchupQualityDialog
import unnamed.ClipCompletionListener
import unnamed.ClipErrorListener
import unnamed.ColorPalette
import unnamed.ContentLauncherFragment
import unnamed.ContextHelper
import unnamed.ControlState
import unnamed.DefaultAction
import unnamed.DeviceDialog
import unnamed.EpisodeCardPresenter
import unnamed.EventType
import unnamed.DispatchingCallback as FocusSearchListener
import unnamed.ItemListener
import unnamed.Logger3 as Logger
import unnamed.MarginAnimationListener
import androidx.media3.common.VideoSize as PlaybackInfo
import unnamed.PlaybackSession
import unnamed.PlaybackSpeedFragment as PlaybackSpeedDialog
import unnamed.PlaybackTask
import unnamed.PlayerAction
import unnamed.PlayerCallbacks
import unnamed.PlayerClickListener
import unnamed.VideoSettingsDialog as PlayerDialogFragment
import unnamed.PlayerKeyListener
import unnamed.DeviceDialog as PlayerProgressDialog
import unnamed.ActivityRunnable as PlayerRunnable
import unnamed.PresenterStyle
import unnamed.ProgramLoader
import unnamed.DispatchRunnable as ProgressRunnable
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ActionDispatcher3 as SpeedSelectionCallback
import unnamed.MultiActionSuspendLambda as SuspendBlock
import unnamed.TrackSelectionCallback
import unnamed.VodTrackSettings as TrackSelectionDialog
import unnamed.TrackType
import unnamed.SubtitleTimeline
import unnamed.ListRowConfig as VideoCardPresenter
import unnamed.VideoPlayer
import unnamed.VideoPlayerListener
import unnamed.VideoItemFactory as VideoRowPresenter
import unnamed.PlayerStateHandler as VideoStateHandler
import unnamed.PlayerLaunchCoroutine as VideoTask
import unnamed.AppUtils2
import unnamed.VodPlaybackViewModel
import unnamed.ZoomMode

class VideoPlayerActivity : ContentLauncherFragment() {

  /**
   * Source of the loaded video: onCreate reads vodRepository.video, calls loadVideo and observes
   * videoState.
   */
  val viewModel: VodPlaybackViewModel by viewModels()

  /**
   * Index of the current episode inside its season's list, set by selectEpisode; -1 while no
   * episode is chosen, and setupGrid and hideControls act on it only when it is 0 or more.
   */
  var episodeIndex: Int = -1

  /**
   * onPause stores whether the player was playing, and initPlayer passes it to setPlayWhenReady,
   * so a paused video stays paused after the player is rebuilt.
   */
  var wasPlaying: Boolean = true

  var isFirstStart: Boolean = true

  /**
   * startPlayback cancels this job and swaps in a fresh one before each non-trailer launch of
   * PlaybackTask.
   */
  var pendingJob: Job = Job()

  /** The job of the progress-saving loop (launchStats): pendingJob. */
  val statsJob get() = pendingJob

  var needsFocus = true

  val scaleType = ZoomMode.FIT

  /**
   * The initializer built with kind 7 runs only on the first read of deferredValue, which
   * delegates to this lazy.
   */
  @JvmField val lazyPresenter = lazy(PlayerAction(this, 7))

  val deferredValue by lazyPresenter

  /**
   * Replaced on every animateGridMargin call; the previous animator is cancelled first, and
   * onDestroy cancels the current one.
   */
  var gridAnimator = ValueAnimator()

  var descriptionAnimator = ValueAnimator()

  /**
   * Handler for delayed hiding of controls
   */
  val hideHandler: Handler = Handler(Looper.getMainLooper())

  /**
   * Carries the ProgressRunnable posted by startPlayback; cancelSeekCallbacks, onPause and
   * onDestroy drop all of its pending callbacks at once.
   */
  val seekHandler = Handler(Looper.getMainLooper())

  val mainHandler: Handler = Handler(Looper.getMainLooper())

  val cleanupHandler = Handler(Looper.getMainLooper())

  /**
   * The -1 defaults mean no choice has been made yet; selectBitrate writes selectedStreamIndex and
   * the track dialog opens with these indices.
   */
  @JvmField var selectedBitrateIndex: Int = -1

  @JvmField var selectedStreamIndex: Int = -1

  @JvmField var selectedSubtitleIndex: Int = -1

  /**
   * Index into the playback speed choices; initPlayer resets it to 3 whenever the player is
   * rebuilt.
   */
  @JvmField var speedIndex: Int = 3

  /**
   * Starts as CONTROL; showControls acts only from HIDED, and onBackPressed leaves the screen only
   * once it is HIDED.
   */
  var controlState: ControlState = ControlState.CONTROL

  /**
   * onCreate checks this when the video is already cached: while it is true, that path always
   * takes the clip branch.
   */
  val isClip = true

  val playerListener = VideoPlayerListener(this)

  val playerCallbacks = PlayerCallbacks(this)

  val itemListener = ItemListener(1)

  /**
   * Registered as a field so the registration happens before the screen is created, as the
   * Activity Result API requires; onCreate hands it to launcher.
   */
  val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlayerCallbacks(this))

  /**
   * showError dismisses and clears it on every call.
   */
  var progressDialog: PlayerProgressDialog? = null

  var lastPosition: Long = 0

  /**
   * Playback position in milliseconds: startPlayback seeks to it, onPause refreshes it from the
   * player, selectEpisode sets it from watched seconds and saveProgress converts it to seconds.
   */
  @JvmField var position: Long = 0

  /**
   * Last progress in whole seconds saved by saveProgress; finish returns it only when above zero.
   */
  var watchedSeconds: Int = 0

  /**
   * Connection delay in milliseconds; showBadConnectionMessage reacts only to values from 1 to
   * 2000 and prints the value in the message.
   */
  var connectionDelay: Long = 0

  var hasRecommendations = false

  /**
   * True while the clip branch of onCreate runs: beginPlayback and showControls do nothing and
   * onDestroy posts no history event.
   */
  @JvmField var isClipMode = false

  /**
   * Set by beginPlayback even in clip mode, so onCreate can tell that playback was asked for.
   */
  var playbackRequested = false

  var nextEpisodeInfo: PlaybackInfo? = null

  /**
   * Set by onPause so onResume rebuilds the player only after a real pause, not on the first
   * resume.
   */
  var wasPaused = false

  /**
   * Whether the last reported delay was over the buffering threshold (see VideoPlayerListener.onPositionChanged).
   */
  var initialized = false

  /**
   * Top margin of the grid while the controls are shown
   */
  var gridTopMargin: Int = 0

  /**
   * Bottom margin of the description while the controls are shown
   */
  var descriptionBottomMargin: Int = 0

  /**
   * Bottom margin, 24 dp, that the description animates to when showGrid pulls the grid up.
   */
  var controlsMargin: Int = 0

  /**
   * Recomputed by showSettingsDialog as the last active audio track of the stream; kept as it was
   * when none is active.
   */
  @JvmField var selectedAudioIndex: Int = 0

  lateinit var binding: ActivityVideoPlayerBinding

  var defaultAction: DefaultAction? = null

  /**
   * The step is in milliseconds and the time is the wall clock of the last press that was acted
   * on.
   */
  var forwardStep: Long = 0

  var lastForwardTime: Long = 0

  var rewindStep: Long = 0

  var lastRewindTime: Long = 0

  @JvmField var video: Video? = null

  /**
   * The loaded stream; null until it arrives, and playStream and beginPlayback require it.
   */
  @JvmField var stream: Stream? = null

  var episode: Episode? = null

  /**
   * Kept so onPause and onDestroy can cancel a program load still in progress.
   */
  var programLoader: ProgramLoader? = null

  /**
   * From the "trailer" intent extra; a trailer saves no progress, returns no result, posts no
   * history and starts no PlaybackTask.
   */
  @JvmField var isTrailer = false

  var errorDialog: DeviceDialog? = null

  /**
   * Created once by initPlayer; onPause releases it but keeps the object, and initPlayer
   * initializes it again when its inner player is null.
   */
  @JvmField var player: VideoPlayer? = null

  var settingsDialog: PlayerDialogFragment? = null

  var rowPresenter: VideoRowPresenter? = null

  /** The subtitle cues DispatchRunnable kind 9 shows. */
  @JvmField var tracker = SubtitleTimeline()

  /**
   * Starts from the description's current bottom margin, so an animation cut short by a new call
   * goes on from where the view stands; e.g. a margin of 120 px animated to 24 px runs 120 to 24
   * over 250 ms.
   */
  fun animateDescriptionMargin(target: Int) {
    descriptionAnimator.cancel()
    val start = (binding.description.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    val animator = ValueAnimator.ofInt(start, target)
    animator.duration = 250L
    descriptionAnimator = animator
    animator.addUpdateListener(MarginAnimationListener(this, 1))
    descriptionAnimator.start()
  }

  /**
   * Same as animateDescriptionMargin, but for the grid's top margin and with listener kind 1
   * swapped for kind 0.
   */
  fun animateGridMargin(target: Int) {
    gridAnimator.cancel()
    val start = (binding.grid.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    val animator = ValueAnimator.ofInt(start, target)
    animator.duration = 250L
    gridAnimator = animator
    animator.addUpdateListener(MarginAnimationListener(this, 0))
    gridAnimator.start()
  }

  /**
   * Restarts playback with the bitrate's own URL and license; position is left alone, so
   * startPlayback seeks back to the last stored position.
   */
  fun selectBitrate(index: Int?, bitrate: Bitrate) {
    // Without an index the bitrate's place in the stream's list is used (-1 when it is not there).
    selectedStreamIndex = index ?: stream?.bitrates?.indexOf(bitrate) ?: -1
    startPlayback(bitrate.stream, bitrate.license)
  }

  /**
   * Pending seek callbacks are dropped before switching, so no runnable posted for the old episode
   * runs on the new one; selectEpisode with true starts the next episode from 0.
   */
  fun playNextEpisode() {
    val next = getNextEpisode()
    if (next != null) {
      cancelSeekCallbacks()
      selectEpisode(next.id, true)
    }
  }

  /**
   * onCreate calls this first, before inflating the binding.
   */
  fun onCreateInternal(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  fun onDestroyInternal() {
    super.onDestroy()
  }

  // DIALOGS

  fun showSettingsDialog(type: TrackType) {
    // Only one settings dialog is up at a time: the previous one is dismissed, and the overlay is
    // hidden behind the new one.
    settingsDialog?.dismiss()
    hideControls()
    val isCatchup = video?.mType == "catchup"
    // Dialog choice: catchup with QUALITY and a catchup stream gets the catchup quality dialog;
    // vod with a stream and any type but SPEED gets the track dialog; SPEED otherwise gets the
    // speed dialog; any other case, e.g. catchup with AUDIO, shows nothing.
    val dialog: PlayerDialogFragment? = if (isCatchup && type == TrackType.QUALITY && player?.catchupStream != null) {
      Logger.d()
      Logger.d()
      CatchupQualityDialog(player?.catchupStream!!, VideoPlayerListener(this), true)
    } else if (video?.mType == "vod" && type != TrackType.SPEED && stream != null) {
      Logger.d()
      val currentStream = stream!!
      val callback = TrackSelectionCallback(this, currentStream, 29)
      val audioCount = currentStream.audios?.size ?: 0
      for (i in 0 until audioCount) {
        val audio = currentStream.audios?.get(i)
        if (audio != null && audio.isActive) {
          selectedAudioIndex = i
        }
      }
      // Only the list for the requested type is filled; for AUDIO, bitrates and subtitles are
      // empty lists.
      val bitrates = (if (type == TrackType.QUALITY) currentStream.bitrates else null) ?: emptyList()
      val audios = (if (type == TrackType.AUDIO) currentStream.audios else null) ?: emptyList()
      val subtitles = (if (type == TrackType.SUBTITLE) currentStream.subtitles else null) ?: emptyList()
      TrackSelectionDialog(bitrates, audios, subtitles, selectedBitrateIndex, selectedAudioIndex,
          selectedSubtitleIndex, callback)
    } else if (type == TrackType.SPEED) {
      Logger.d()
      PlaybackSpeedDialog(speedIndex, SpeedSelectionCallback(this, 5))
    } else {
      Logger.d()
      null
    }
    settingsDialog = dialog
    // Set after the dialog is stored, so the listener belongs to the dialog now in settingsDialog.
    dialog?.dismissListener = PlayerAction(this, 2)
    dialog?.show(supportFragmentManager, null)
  }

  /**
   * A trailer goes through a coroutine with the video; anything else builds a ProgramLoader from
   * the video's program URL and keeps it so it can be cancelled.
   */
  fun loadProgram() {
    val video = video
    if (isTrailer) {
      if (video != null) {
        lifecycleScope.launch(block = SuspendBlock(this, video, null, 17))
      }
    } else if (video != null) {
      val url = video.getProgramUrl()
      Logger.d()
      val loader = ProgramLoader(url, null)
      programLoader = loader
      loader.load(VideoPlayerListener(this))
    }
  }

  // PLAYBACK

  fun playStream() {
    // Requires a loaded stream; a null URL is passed on as an empty string.
    startPlayback(stream!!.stream ?: "", stream?.license)
  }

  /**
   * Seeks only after prepare, so the stored position applies to the new media; the progress
   * runnable is posted on seekHandler so cancelSeekCallbacks can remove it.
   */
  fun startPlayback(stream: String, license: String?) {
    Logger.d()
    Logger.d()
    player?.prepare(stream, license, lifecycleScope, null)
    player?.seekTo(position)
    seekHandler.post(ProgressRunnable(this, 9))

    // A trailer stops here, with no progress job.
    if (isTrailer) {
      return
    }
    pendingJob.cancel()
    pendingJob = Job()
    lifecycleScope.launch(block = PlaybackTask(this, null, 1))
  }

  /**
   * Milliseconds become whole seconds, e.g. 90500 becomes 90; under one second nothing is saved
   * and watchedSeconds keeps its old value.
   */
  fun saveProgress() {
    if (!isTrailer) {
      val progressSec = position / 1000
      if (progressSec > 0) {
        lifecycleScope.launch { VideoTask(2, this@VideoPlayerActivity, progressSec).run() }
        watchedSeconds = progressSec.toInt()
        Logger.d()
      }
    }
  }

  /**
   * Requires a loaded video; audio and settings buttons need more than one track or bitrate,
   * subtitles need at least one.
   */
  fun updateControls() {
    binding.control.apply {
      setProgressColor(ColorPalette.accentColor)
      setFavorites(video!!.isFavorite == true)
      setListener(VideoPlayerListener(this@VideoPlayerActivity))
      setCanSkip(episode != null)
      if (isTrailer) {
        setAudioEnabled(false)
        setSubtitlesEnabled(false)
        setSettingsEnabled(false)
      } else {
        val s = stream
        if (s != null) {
          Logger.d()
          setAudioEnabled((s.audios ?: listOf()).size > 1)
          setSubtitlesEnabled(!s.subtitles.isNullOrEmpty())
          setSettingsEnabled((s.bitrates ?: listOf()).size > 1)
        } else {
          setAudioEnabled(false)
          setSubtitlesEnabled(false)
        }
      }
    }
  }

  /**
   * Nothing is built for a single video with no recommendations; an episode needs its season
   * present in the video's seasons.
   */
  fun setupGrid() {
    if (episode == null && video!!.recommended.isNullOrEmpty()) {
      return
    }
    val grid = binding.grid
    // Alignment with no edge and offsets of zero keeps the row from scrolling to a window edge.
    grid.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_NO_EDGE)
    grid.setWindowAlignmentOffsetPercent(-1f)
    grid.setWindowAlignmentOffset(0)
    grid.setItemAlignmentOffsetPercent(-1f)
    grid.setItemAlignmentOffset(0)

    rowPresenter = VideoRowPresenter(this, PresenterStyle.PLAYER, playerCallbacks, itemListener)
    val presenterSelector = ClassPresenterSelector()
    presenterSelector.addClassPresenter(ListRow::class.java, rowPresenter)
    val rowsAdapter = ArrayObjectAdapter(presenterSelector)

    val items: ArrayObjectAdapter
    val current = episode
    if (current != null) {
      items = ArrayObjectAdapter(EpisodeCardPresenter(current.id))
      val season = video!!.seasons!!.firstOrNull { it.id == episode!!.seasonId }!!
      for (item in season.videos!!.list) {
        items.add(item)
      }
    } else {
      items = ArrayObjectAdapter(VideoCardPresenter(14, false, false))
      for (item in video!!.recommended ?: emptyList()) {
        items.add(item)
      }
    }
    // Set from the built row, so an empty season or recommendation list leaves it false.
    hasRecommendations = items.size() > 0
    val title = if (episode == null) getString(R.string.vod_recommended) else getString(R.string.vod_episodes)
    rowsAdapter.add(ListRow(HeaderItem(title), items))

    binding.grid.adapter = ItemBridgeAdapter().apply { setAdapter(rowsAdapter) }

    // select the current episode in the grid
    if (episode != null && episodeIndex >= 0) {
      // The follow-up runnable is posted on the grid so it runs after the grid handles the new
      // selection.
      rowPresenter?.gridView?.setSelectedPosition(episodeIndex)
      binding.grid.post(PlayerRunnable(this, 2))
    }
  }

  // UI

  fun showControls() {
    Logger.d()
    // Margins saved in onCreate are restored before the slide-in animations, since showGrid or the
    // hide animations may have changed them.
    if (controlState == ControlState.HIDED && !isClipMode) {
      val descriptionAnimation = AnimationUtils.loadAnimation(this, R.anim.show_ttb)
      val gridAnimation = AnimationUtils.loadAnimation(this, R.anim.show_btt)

      binding.description.apply {
        updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = descriptionBottomMargin }
        alpha = 1f
        startAnimation(descriptionAnimation)
      }
      binding.grid.apply {
        updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = gridTopMargin }
        alpha = 1f
        startAnimation(gridAnimation)
      }

      binding.control.animate().alpha(1f).setDuration(250L).start()
      AppUtils2.fadeIn(binding.cover, 250L)

      // Restarts the three-second hide timer and gives focus to the play button.
      scheduleHide()
      binding.control.views.play.requestFocus()
      controlState = ControlState.CONTROL
    }
  }

  fun showGrid() {
    // Pulls the grid up to a top margin of 0, drops the description to controlsMargin and fades
    // the control bar out.
    if (controlState == ControlState.GRID) {
      return
    }
    controlState = ControlState.GRID
    animateGridMargin(0)
    animateDescriptionMargin(controlsMargin)
    binding.control.animate().alpha(0f).setDuration(250L).start()
  }

  fun showBadConnectionMessage() {
    val delay = connectionDelay
    // Shown only for a delay from 1 to 2000 ms and while the message is not already visible; 1500
    // shows it, 2500 does not.
    if (delay > 0L && delay <= 2000L && !AppUtils2.isVisible(binding.connectionMessageContainer)) {
      binding.connectionMessage.text = getString(R.string.bad_connection_message).format(connectionDelay)
      AppUtils2.fadeIn(binding.connectionMessageContainer, 250L)
      lifecycleScope.launch(block = ActivityTask(this, null, 8))
    }
  }

  /** A bad connection (VideoPlayerListener.onPlayerError) shows the connection message. */
  fun checkConnection() = showBadConnectionMessage()

  /** Relaunches the video's playback (PlaybackLauncherCoroutine kind 1); the state comes back through videoState. */
  fun playbackLauncher(id: Long, lang: String?) = viewModel.loadVideo(id, false, lang)

  /**
   * Removes every callback on seekHandler, including the progress runnable from startPlayback.
   */
  fun cancelSeekCallbacks() {
    seekHandler.removeCallbacksAndMessages(null)
  }

  fun beginPlayback() {
    Logger.d()
    // Recorded before the clip-mode return, so the request survives the clip.
    playbackRequested = true

    if (isClipMode) {
      return
    }

    // A missing or empty stream URL opens the error dialog instead of playing.
    if (stream?.stream.isNullOrEmpty()) {
      showError(getString(R.string.vod_playback_error_empty_stream), true)
      return
    }
    // Controls are filled before they are shown, then the stream, description and grid follow.
    updateControls()
    showControls()
    playStream()
    updateDescription()
    setupGrid()

    // The play button asks for focus last, so it ends up focused.
    binding.surfaceView.requestFocus()
    binding.control.setPreview(stream!!.preview)
    binding.control.views.play.requestFocus()
    showLoading(false)
    showError(null, false)
  }

  /**
   * An episode shows "<season title>, <episode title>" with the video title below; a single video
   * shows its own title with no subtitle.
   */
  fun updateDescription() {
    val current = episode
    val title = if (current != null) {
      current.seasonTitle + ", " + episode!!.title
    } else {
      video?.title.toString()
    }
    val subtitle = if (episode != null) video!!.title else null
    val video = video
    if (video != null) {
      binding.description.bindContent(title, subtitle, video.imdbRating, video.getDescription())
    }
    // Skip buttons are enabled only for episodes, each one only when a neighbouring episode
    // exists.
    if (episode == null) {
      binding.control.setCanSkip(false)
    } else {
      binding.control.setCanSkip(true)
      binding.control.setSkipPreviousEnabled(previousEpisode != null)
      binding.control.setSkipNextEnabled(getNextEpisode() != null)
    }
    if (episode != null) {
      val seasons = this.video?.seasons
      if (seasons != null) {
        val season = seasons.firstOrNull { it.id == episode!!.seasonId }
      }
    }
  }

  override fun attachBaseContext(base: Context) {
    // The base context is wrapped before the screen attaches to it, so resource lookups go through
    // the wrapped context.
    super.attachBaseContext(ContextHelper.wrap(base, true))
  }

  override fun finish() {
    // Saving first makes watchedSeconds reflect the position at the moment of leaving.
    saveProgress()
    if (watchedSeconds > 0 && !isTrailer) {
      setResult(RESULT_OK)
      val data = Intent().apply {
        // Seconds are returned under "playback_position", and the episode id is added under
        // "playback_episode" only for an episode.
        putExtra("playback_position", watchedSeconds)

        episode?.id?.let { episodeId ->
          putExtra("playback_episode", episodeId)
        }
      }
      setResult(RESULT_OK, data)
    }
    super.finish()
  }


  /**
   * Clears any pending hide, so each call restarts the three-second timer; repeated seek presses
   * keep the controls up.
   */
  fun scheduleHide() {
    Logger.d()
    hideHandler.removeCallbacksAndMessages(null)
    hideHandler.postDelayed(PlayerRunnable(this, 1), 3000L)
  }

  override fun onBackPressed() {
    // The first back press only hides the overlay; the next one stops and resets the playback
    // session and leaves.
    if (controlState != ControlState.HIDED) {
      hideControls()
      return
    }
    PlaybackSession.stop()
    PlaybackSession.reset()
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    onCreateInternal(savedInstanceState)
    binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    defaultAction = DefaultAction(8)
    PlaybackSession.start()
    val focusFinder = FocusFinder.getInstance()
    binding.root.setOnFocusSearchListener(FocusSearchListener(focusFinder, this, 12))
    binding.root.setOnChildFocusListener(VideoPlayerListener(this))

    binding.surfaceView.setOnClickListener(PlayerClickListener(this, 0))

    binding.surfaceView.setOnKeyListener(PlayerKeyListener(this, 0))

    // PlayerRunnable kind 0 runs 300 ms after creation.
    Handler(Looper.getMainLooper()).postDelayed(PlayerRunnable(this, 0), 300L)

    // A quarter of the screen height, e.g. 1080 px gives 270 px.
    gridTopMargin = (resources.displayMetrics.heightPixels * 0.25f).toInt()

    binding.grid.updateLayoutParams<ViewGroup.MarginLayoutParams> {
      topMargin = gridTopMargin
    }

    // the description is placed above the playback control
    binding.control.doOnLayout {
      // The control's height is only known after layout, so the description margin is set in
      // doOnLayout: control height plus 24 dp.
      descriptionBottomMargin = it.height + AppUtils2.dpToPx(24)
      binding.description.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        bottomMargin = descriptionBottomMargin
      }
    }

    controlsMargin = AppUtils2.dpToPx(24)

    // A missing id reads as -1, which fails the check below and finishes the screen.
    val videoId = intent.getLongExtra("video_id", -1L)

    val episodeId: Long = intent.getLongExtra("episode_id", -1L)

    val type = intent.getStringExtra("type") ?: "vod"

    // The player is built before the trailer flag is read.
    initPlayer()

    isTrailer = intent.getBooleanExtra("trailer", false)
    if (videoId > 0) {
      // With no cached video, or for a trailer, a loading view is shown while loadVideo runs.
      if (viewModel.vodRepository.video == null || isTrailer) {
        showLoading(true)
      } else {
        viewModel.vodRepository.video

        Logger.d()
        if (!isClip) {
          isClipMode = false
          binding.videoView.visibility = View.GONE
          if (video?.mType == "catchup") {
            loadProgram()
          } else if (playbackRequested) {
            beginPlayback()
          }
          player?.setPlayWhenReady(true)
        } else {
          isClipMode = true
          hideControls()
          player?.setPlayWhenReady(false)

          binding.videoView.setOnCompletionListener(ClipCompletionListener(this))
          binding.videoView.setOnErrorListener(ClipErrorListener(this))
          // The clip file name is fixed, so each start plays the same downloaded clip if it is
          // present.
          val clip = File(AppUtils.emptyText, "lormelor_clip.mp4")
          if (clip.exists()) {
            Logger.d()
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.setVideoPath(clip.absolutePath)
            binding.videoView.start()
          }
          // With no clip downloaded, the player takes over at once, as at the clip's end.
          if (!clip.exists()) ClipCompletionListener(this).onCompletion(null)
          showLoading(false)
        }
      }
      Logger.d()
      showError(null, false)
      viewModel.loadVideo(videoId, true, type)
      needsFocus = true
      val button = binding.nextEpisode
      val color = ColorPalette.accentColor
      // Both state children of the selector are recolored through its constant state, which other
      // drawables loaded from the same resource share.
      val background = AppUtils2.loadDrawable(this, R.drawable.bg_video_control_selector) as StateListDrawable
      val stateListDrawable = background.constantState as DrawableContainer.DrawableContainerState
      (stateListDrawable.children[0] as GradientDrawable).setColor(color)
      (stateListDrawable.children[1] as GradientDrawable).setColor(color)
      button.background = background
      binding.nextEpisode.setColorFilter(ColorPalette.brandTextColor)
      launcher = resultLauncher
      // The handler keeps both intent ids; the observer is tied to this screen's lifecycle.
      val videoStateHandler = VideoStateHandler(this, episodeId, videoId)
      viewModel.videoState.value.observe(this) { videoStateHandler(it) }
    } else {
      finish()
    }
  }

  override fun onDestroy() {
    // Handlers, animators and the program loader are stopped before super.onDestroy, so no posted
    // callback or animation touches views after destruction.
    hideHandler.removeCallbacksAndMessages(null)
    seekHandler.removeCallbacksAndMessages(null)
    hideHandler.removeCallbacksAndMessages(null)
    cleanupHandler.removeCallbacksAndMessages(null)
    gridAnimator.cancel()
    descriptionAnimator.cancel()
    programLoader?.cancel()
    // Only a full video outside clip mode posts a history event.
    if (!isTrailer && !isClipMode) {
      Analytics.post(EventType.HISTORY)
    }
    onDestroyInternal()
  }

  override fun onPause() {
    cancelSeekCallbacks()
    // The player's state is read before release; with no player the previous values stay.
    wasPlaying = player?.isPlaying() ?: wasPlaying
    position = player?.currentPosition ?: position
    player?.release()
    programLoader?.cancel()
    Logger.d()
    wasPaused = true
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // Rebuilds the player only after a pause and with a video loaded; initPlayer replays the
    // stream when there is one.
    if (wasPaused && video != null) {
      wasPaused = false
      initPlayer()
      if (stream == null) {
        // A catchup video with no stream yet loads its program again.
        if (video?.mType == "catchup") {
          loadProgram()
        }
      }
    }
  }

  /**
   * Any progress dialog is always dismissed; show true replaces the error dialog and hides
   * loading, show false only dismisses it.
   */
  fun showError(errorMsg: String?, show: Boolean) {
    Logger.d()
    val progress = progressDialog
    if (progress != null) {
      progress.dismiss()
      progressDialog = null
    }

    if (show) {
      showLoading(false)
      errorDialog?.dismiss()
      val dialog = DeviceDialog(this)
      // The title depends on the trailer flag; the message is the given text.
      val titleRes = if (isTrailer) R.string.vod_playback_trailer_error else R.string.vod_playback_video_error
      dialog.binding.title.setText(titleRes)
      dialog.setMessage(errorMsg)
      dialog.show()
      dialog.onClose = PlayerAction(this, 1)
      errorDialog = dialog
      return
    }
    errorDialog?.dismiss()
    errorDialog = null
  }

  // each press within two seconds of the previous one increases the seek step
  fun fastForward() {
    if (player == null) {
      return
    }
    scheduleHide()
    if (System.currentTimeMillis() - lastForwardTime > 2000) {
      forwardStep = 0
    }
    if (System.currentTimeMillis() - lastForwardTime >= 500) {
      lastForwardTime = System.currentTimeMillis()
      if (forwardStep == 0L) {
        forwardStep = 10000
      } else if (forwardStep == 10000L) {
        forwardStep = 15000
      } else if (forwardStep == 15000L) {
        forwardStep = 20000
      } else if (forwardStep == 20000L) {
        forwardStep = 30000
      } else if (forwardStep == 30000L || forwardStep == 60000L) {
        forwardStep = 60000
      } else {
        forwardStep = 10000
      }
      val target = player!!.currentPosition + forwardStep
      // Past the end, it seeks to the end only if more than 1 s remains; at 100 s of 105 s with a
      // 10 s step it seeks to 105 s.
      if (target < player!!.duration) {
        player!!.seekTo(target)
      } else if (player!!.duration - player!!.currentPosition > 1000) {
        player!!.seekTo(player!!.duration)
      }
    }
  }

  /**
   * Same step sequence and timing as fastForward, moving backwards.
   */
  fun rewind() {
    if (player == null) {
      return
    }
    scheduleHide()
    if (System.currentTimeMillis() - lastRewindTime > 2000) {
      rewindStep = 0
    }
    if (System.currentTimeMillis() - lastRewindTime >= 500) {
      lastRewindTime = System.currentTimeMillis()
      if (rewindStep == 0L) {
        rewindStep = 10000
      } else if (rewindStep == 10000L) {
        rewindStep = 15000
      } else if (rewindStep == 15000L) {
        rewindStep = 20000
      } else if (rewindStep == 20000L) {
        rewindStep = 30000
      } else if (rewindStep == 30000L || rewindStep == 60000L) {
        rewindStep = 60000
      } else {
        rewindStep = 10000
      }
      val target = player!!.currentPosition - rewindStep
      // A target of 0 or below seeks to the start, but only when more than 1 s has played.
      if (target > 0) {
        player!!.seekTo(target)
      } else if (player!!.currentPosition > 1000) {
        player!!.seekTo(0)
      }
    }
  }

  // EPISODES

  fun getNextEpisode(): Episode? {
    val video = video ?: return null
    val seasons = video.seasons ?: return null
    val episode = episode ?: return null
    val season = seasons.firstOrNull { it.id == episode.seasonId } ?: return null
    val list = season.videos?.list ?: return null
    val item = list.firstOrNull { it.id == episode.id } ?: return null
    val index = season.videos?.list?.indexOf(item) ?: return null
    val nextEpisode = season.videos?.list?.getOrNull(index + 1)
    if (nextEpisode != null) {
      return nextEpisode
    }
    // first episode of the next season
    val nextSeason = seasons.getOrNull(seasons.indexOf(season) + 1) ?: return null
    if (nextSeason.videos?.list.isNullOrEmpty()) {
      return null
    }
    return nextSeason.videos?.list?.first()
  }

  /**
   * Mirrors getNextEpisode: at the first episode of a season it takes the last episode of the
   * season before, or null if that season is empty or missing.
   */
  val previousEpisode: Episode?
    get() {
      val video = video ?: return null
      val seasons = video.seasons ?: return null
      val episode = episode ?: return null
      val season = seasons.firstOrNull { it.id == episode.seasonId } ?: return null
      val list = season.videos?.list ?: return null
      val item = list.firstOrNull { it.id == episode.id } ?: return null
      val index = season.videos?.list?.indexOf(item) ?: return null
      val previous = if (index > 0) season.videos?.list?.getOrNull(index - 1) else null
      if (previous != null) {
        return previous
      }
      // last episode of the previous season
      val prev = seasons.getOrNull(seasons.indexOf(season) - 1) ?: return null
      if (prev.videos?.list.isNullOrEmpty()) {
        return null
      }
      return prev.videos?.list?.last()
    }

  fun hideControls() {
    Logger.d()
    // Acts only when the overlay is not already hidden, and clears the pending hide timer first.
    if (controlState != ControlState.HIDED) {
      controlState = ControlState.HIDED
      hideHandler.removeCallbacksAndMessages(null)
      val descriptionAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_btt)
      descriptionAnimation.setAnimationListener(AnimationEndListener(PlayerAction(this, 0), 1))
      val gridAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_ttb)
      gridAnimation.setAnimationListener(AnimationEndListener(PlayerAction(this, 4), 1))
      binding.description.startAnimation(descriptionAnimation)
      binding.grid.startAnimation(gridAnimation)
      binding.control.animate().alpha(0f).setDuration(250L).start()
      AppUtils2.fadeOutDefault(binding.cover, null, 3)
      // Focus moves to the surface, so key presses reach its key listener while the overlay is
      // hidden.
      binding.surfaceView.requestFocus()
      // With an episode, a coroutine with action kind 6 runs on the main dispatcher once the
      // screen is created.
      if (episode != null && episodeIndex >= 0) {
        val action = PlayerAction(this, 6)
        lifecycleScope.launchWhenCreated(SuspendBlock(Dispatchers.Main, action, null, 19))
      }
    }
  }

  /**
   * Runs only with no player or a player whose inner player is null, and reuses the VideoPlayer
   * object when it exists.
   */
  fun initPlayer() {
    var current = player
    if (current?.player == null) {
      if (current == null) {
        current = VideoPlayer()
        player = current
      }
      current.initialize(this, binding.surfaceView)
      player!!.playerEventListener = playerListener
      player?.setPlayWhenReady(wasPlaying)

      // A stream already known is prepared again at the stored position, and the speed is reset to
      // index 3.
      if (stream != null) {
        playStream()
      }
      speedIndex = 3
      player?.setPlaybackSpeed(3)
    }
  }

  /**
   * Scans every season; a match sets the episode and its index within its season. The start
   * position is 0 when the user picked it, unchanged for a trailer, or else watched seconds times
   * 1000, e.g. 120 gives 120000 ms. No match keeps the current episode.
   */
  fun selectEpisode(episodeId: Long, userSelected: Boolean) {
    val seasons = video!!.seasons
    if (seasons != null) {
      for (season in seasons) {
        for (i in 0 until (season.videos?.list?.size ?: 0)) {
          val ep: Episode = season.videos?.list?.get(i) ?: continue
          if (ep.id == episodeId) {
            episode = ep
            episodeIndex = i
            position = if (userSelected) 0 else if (isTrailer) position else (ep.watched ?: 0) * 1000L
            Logger.d()
          }
        }
      }
    }
    // The stream is loaded for the episode, or for the video itself when no episode is set.
    val id = episode?.id ?: video!!.id
    loadStream(id)
  }

  fun loadStream(videoId: Long) {
    Logger.d()
    lifecycleScope.launch { VideoTask(0, this@VideoPlayerActivity, videoId).run() }
  }

  /**
   * Showing clears any error first; hiding fades the loader out.
   */
  fun showLoading(show: Boolean) {
    Logger.d()
    if (show) {
      showError(null, false)
      binding.loading.visibility = View.VISIBLE
      return
    }
    AppUtils2.fadeOutDefault(binding.loading, null, 3)
    // The controls come back only when a settings dialog exists and its dialog is not showing.
    if (settingsDialog != null && settingsDialog!!.dialog != null && !settingsDialog!!
        .dialog!!.isShowing) {
      showControls()
    }
  }
}
