/*
 * Shows and drives a TV playback control bar: a seek bar with time labels, a thumbnail preview
 * that follows the seek position, and a row of action buttons whose clicks and focus changes go to
 * listener objects built around this view. Seek keys lead into beginSeek, repeated seekBy steps
 * and endSeek, which move the bar and reposition the time label and thumbnail. Through the
 * listener's activity they also fade other screen parts and commit the position to the player. The
 * seeking flag is the shared state: while it is set, setCurrentPosition ignores player updates.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import androidx.leanback.widget.VerticalGridView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity
import ua.lormelor.common.models.vod.Preview
import unnamed.ActionClickListener
import unnamed.ActionFocusListener
import unnamed.ActivityRunnable
import unnamed.AppUtils2
import ua.lormelor.androidtv.util.ViewUtils
import unnamed.Logger3
import unnamed.MultiActionSuspendLambda
import unnamed.PlaybackLayoutListener
import unnamed.PlaybackListener2
import unnamed.PlayerViews
import unnamed.SeekBarKeyListener
import unnamed.SeekBarTouchListener
import unnamed.ThumbnailFrame
import unnamed.OnSelectionListener as TypedDelegate
import unnamed.UiActionRunnable
import unnamed.VideoPlayerListener

class WidgetPlaybackControl : ConstraintLayout {

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Inflates the layout with this view as root, so the children are attached directly into this
   * ConstraintLayout, then binds each required child into one PlayerViews holder.
   */
  @JvmField val views: PlayerViews = LayoutInflater.from(context).inflate(R.layout.widget_playback_control, this).run {
    // Every child view of the layout is required
    fun <T : View> bind(id: Int): T =
      findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    PlayerViews(
      this@WidgetPlaybackControl,
      bind(R.id.audios),
      bind(R.id.audios_action_name),
      bind(R.id.current_time),
      bind(R.id.fast_forward),
      bind(R.id.fast_forward_action_name),
      bind(R.id.fast_rewind),
      bind(R.id.fast_rewind_action_name),
      bind(R.id.favorites),
      bind(R.id.favorites_action_name),
      bind(R.id.play),
      bind(R.id.play_action_name),
      bind(R.id.playback_speed),
      bind(R.id.seek_time),
      bind(R.id.seekbar),
      bind(R.id.settings),
      bind(R.id.settings_action_name),
      bind(R.id.skip_next),
      bind(R.id.skip_next_action_name),
      bind(R.id.skip_previous),
      bind(R.id.skip_previous_action_name),
      bind(R.id.speed_action_name),
      bind(R.id.subtitles),
      bind(R.id.subtitles_action_name),
      bind(R.id.thumb),
      bind(R.id.thumb_image),
      bind(R.id.to_start),
      bind(R.id.to_start_action_name),
      bind(R.id.total_time))
  }

  /**
   * Starting seek step in milliseconds; 10_000 fits in a Short, whose maximum is 32767.
   */
  internal val initialSeekStep: Short = 10_000

  private val handler = Handler(Looper.getMainLooper())
  private val thumbnailLoader: TypedDelegate

  /**
   * Playback length in milliseconds, also used as the seek bar maximum and as the upper clip bound
   * in seekBy.
   */
  @JvmField var duration = 0
  internal var listener: PlaybackListener2? = null
  /**
   * Counts seekBy calls since the last step increase; every fifth call raises seekStep and resets
   * this to zero.
   */
  private var seekPressCount = 0
  internal var seekStep = 0
  /**
   * True between beginSeek and endSeek; both methods return early on the wrong state, so repeated
   * calls do nothing.
   */
  private var seeking = false
  /**
   * Seek positions where the thumbnail bias reaches its edges, computed in setDuration from half
   * the thumbnail width scaled to the duration.
   */
  @JvmField var thumbEnd = 0
  @JvmField var thumbSpan = 0
  @JvmField var thumbStart = 0
  /**
   * Same edge bounds for the seek time label; all six bound fields stay zero until setDuration can
   * measure the views.
   */
  @JvmField var timeViewEnd = 0
  @JvmField var timeViewSpan = 0
  @JvmField var timeViewStart = 0

  companion object {
    const val defaultFlags = 0
  }

  /**
   * The play button is the control that gets default focus.
   */
  val focusDefView: TvAction
    get() {
      return views.play
    }

  /**
   * Current seek bar position, in the same milliseconds as duration.
   */
  val progress: Long
    get() {
      return views.seekbar.progress.toLong()
    }

  init {
    // Each listener gets this view plus an index; the click and focus indices are numbered
    // differently, so a change to one mapping does not carry over to the other.
    seekStep = initialSeekStep.toInt()
    views.favorite.setOnClickListener(ActionClickListener(this, 0))
    views.scale.setOnClickListener(ActionClickListener(this, 1))
    views.toStart.setOnClickListener(ActionClickListener(this, 2))
    views.skipPrevious.setOnClickListener(ActionClickListener(this, 3))
    views.fastRewind.setOnClickListener(ActionClickListener(this, 4))
    views.play.setOnClickListener(ActionClickListener(this, 5))
    views.fastForward.setOnClickListener(ActionClickListener(this, 6))
    views.settings.setOnClickListener(ActionClickListener(this, 7))
    views.skipNext.setOnClickListener(ActionClickListener(this, 8))
    views.audios.setOnClickListener(ActionClickListener(this, 9))
    views.subtitles.setOnClickListener(ActionClickListener(this, 10))
    views.seekbar.setOnTouchListener(SeekBarTouchListener(this, 2))
    views.seekbar.setOnKeyListener(SeekBarKeyListener(this, 1))
    thumbnailLoader = TypedDelegate(context)
    views.favorite.onFocusChangeListener = ActionFocusListener(this, 4)
    views.scale.onFocusChangeListener = ActionFocusListener(this, 5)
    views.toStart.onFocusChangeListener = ActionFocusListener(this, 6)
    views.skipPrevious.onFocusChangeListener = ActionFocusListener(this, 7)
    views.fastRewind.onFocusChangeListener = ActionFocusListener(this, 8)
    views.play.onFocusChangeListener = ActionFocusListener(this, 9)
    views.fastForward.onFocusChangeListener = ActionFocusListener(this, 10)
    views.skipNext.onFocusChangeListener = ActionFocusListener(this, 0)
    views.audios.onFocusChangeListener = ActionFocusListener(this, 1)
    views.subtitles.onFocusChangeListener = ActionFocusListener(this, 2)
    views.settings.onFocusChangeListener = ActionFocusListener(this, 3)
  }

  // Center/enter pressed starts or continues seeking, released commits the seek
  fun handleSeekKey(forward: Boolean, keyCode: Int, event: KeyEvent) {
    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
      if (event.action == KeyEvent.ACTION_DOWN) {
        if (forward) {
          beginSeek()
          // The second beginSeek returns at once because seeking is already true.
          beginSeek()
          seekBy(true)
          return
        }
        beginSeek()
        seekBy(false)
        return
      }
      if (event.action == KeyEvent.ACTION_UP) {
        // The release commits the seek position to the player, since endSeek is called with false.
        endSeek(false)
      }
    }
  }

  fun beginSeek() {
    if (seeking) {
      return
    }
    seeking = true
    // The listener must be a VideoPlayerListener, or the cast throws. The activity's pending hide
    // callbacks are cleared so the controls stay up while seeking.
    listener?.let {
      val activity = (it as VideoPlayerListener).activity
      activity.hideHandler.removeCallbacksAndMessages(null)
      activity.cancelSeekCallbacks()
      (activity.binding.description as WidgetVideoDescriptionBigText).animate().alpha(0.0f).setDuration(250).start()
      (activity.binding.grid as VerticalGridView).animate().alpha(0.0f).setDuration(250).start()
    }
    val seekbar = views.seekbar
    // The label and thumbnail are refreshed before they fade in, so they never show a stale
    // position.
    updateTimeLabels(seekbar.progress)
    updateThumbnail(seekbar.progress)
    views.seekTime.animate().alpha(1.0f).setDuration(250).start()
    views.thumb.animate().alpha(1.0f).setDuration(250).start()
    val params = seekbar.layoutParams as ConstraintLayoutParams
    // Drops the seek bar 156dp to make room for the thumbnail; endSeek restores the margin to 0.
    params.topMargin = ViewUtils.dpToPx(156)
    seekbar.layoutParams = params
  }

  fun endSeek(keepPosition: Boolean) {
    if (!seeking) {
      return
    }
    seeking = false
    listener?.let {
      val activity = (it as VideoPlayerListener).activity
      activity.scheduleHide()
      Logger3.d()
      if (!keepPosition) {
        // Jumps the player to the seek bar position, and playback resumes only when a player
        // exists, is not loading and an episode is set.
        activity.player?.seekTo((activity.binding.control as WidgetPlaybackControl).progress)
        val player = activity.player
        if (player != null && !player.isLoading() && activity.episode != null) {
          activity.player?.setPlayWhenReady(true)
          Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(activity, 4), 1_000)
        }
        // Stores the chosen position on the activity before saving, so the saved progress matches
        // the seek.
        activity.position = (activity.binding.control as WidgetPlaybackControl).progress
        activity.saveProgress()
      } else {
        val control = activity.binding.control as WidgetPlaybackControl
        // When no player exists, the position falls back to 0. Because seeking was already
        // cleared, setCurrentPosition accepts this value.
        control.setCurrentPosition(activity.player?.duration?.toInt() ?: 0)
      }
      (activity.binding.description as WidgetVideoDescriptionBigText).animate().alpha(1.0f).setDuration(250).start()
      (activity.binding.grid as VerticalGridView).animate().alpha(1.0f).setDuration(250).start()
    }
    views.seekTime.animate().alpha(0.0f).setDuration(250).start()
    views.thumb.animate().alpha(0.0f).setDuration(250).start()
    val seekbar = views.seekbar
    val params = seekbar.layoutParams as ConstraintLayoutParams
    params.topMargin = 0
    seekbar.layoutParams = params
  }

  override fun onDetachedFromWindow() {
    // Drops pending seekBy callbacks so nothing posted on this handler runs after the view leaves
    // the window.
    handler.removeCallbacksAndMessages(null)
    super.onDetachedFromWindow()
  }

  /**
   * Rebuilds D-pad left and right targets so focus skips unusable buttons. Skip buttons must be
   * enabled and visible, since setCanSkip hides them with GONE; audios, subtitles and settings
   * only need to be enabled. When nothing qualifies, a button points to itself and focus stays
   * put. For example, with skipNext hidden, audios disabled and subtitles enabled, right from
   * fastForward lands on subtitles.
   */
  fun updateFocusOrder() {
    val scale = views.scale
    val fastRewind = views.fastRewind
    val toStart = views.toStart
    val fastForward = views.fastForward
    val skipPrevious = views.skipPrevious
    val settings = views.settings
    val subtitles = views.subtitles
    val audios = views.audios
    val skipNext = views.skipNext
    val favorite = views.favorite
    scale.nextFocusLeftId = if (favorite.isEnabled) favorite.id else scale.id
    toStart.nextFocusRightId = if (skipPrevious.isEnabled && AppUtils2.isVisible(skipPrevious)) skipPrevious.id else fastRewind.id
    fastRewind.nextFocusLeftId = if (skipPrevious.isEnabled && AppUtils2.isVisible(skipPrevious)) skipPrevious.id else toStart.id
    fastForward.nextFocusRightId = if (skipNext.isEnabled && AppUtils2.isVisible(skipNext)) skipNext.id else if (audios.isEnabled) audios.id else if (subtitles.isEnabled) subtitles.id else if (settings.isEnabled) settings.id else fastForward.id
    skipNext.nextFocusRightId = if (audios.isEnabled) audios.id else if (subtitles.isEnabled) subtitles.id else if (settings.isEnabled) settings.id else skipNext.id
    audios.nextFocusLeftId = if (skipNext.isEnabled && AppUtils2.isVisible(skipNext)) skipNext.id else fastForward.id
    audios.nextFocusRightId = if (subtitles.isEnabled) subtitles.id else if (settings.isEnabled) settings.id else audios.id
    subtitles.nextFocusLeftId = if (audios.isEnabled) audios.id else if (skipNext.isEnabled && AppUtils2.isVisible(skipNext)) skipNext.id else fastForward.id
    subtitles.nextFocusRightId = if (settings.isEnabled) settings.id else subtitles.id
    settings.nextFocusLeftId = if (subtitles.isEnabled) subtitles.id else if (audios.isEnabled) audios.id else if (skipNext.isEnabled && AppUtils2.isVisible(skipNext)) skipNext.id else fastForward.id
  }

  fun seekBy(forward: Boolean) {
    seekPressCount += 1
    if (seekPressCount >= 5) {
      // Step escalation on every fifth call: 10000 to 15000 to 20000 to 30000 to 60000, and any
      // other value, including 60000, becomes 60000. Nothing shown here lowers the step again.
      seekStep = when (seekStep) {
        10_000 -> 15_000
        15_000 -> 20_000
        20_000 -> 30_000
        else -> 60_000
      }
      seekPressCount = 0
    }
    Logger3.d()
    // Each step replaces the previous delayed callback, so it runs 500 ms after the last step
    // only.
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed(UiActionRunnable(this, 23), 500)
    val position = views.seekbar.progress + if (forward) seekStep else -seekStep
    // Clips to the range 0 to duration, so with progress 5000 and a 10000 step backwards the bar
    // goes to 0.
    val clipped = when {
      position < 0 -> 0
      position > duration -> duration
      else -> position
    }
    views.seekbar.setProgress(clipped)
    updateTimeLabels(clipped)
    updateThumbnail(clipped)
  }

  fun updateTimeLabels(position: Int) {
    // Splits milliseconds into clock fields, so 3725000 gives 3725 seconds, which is 01:02:05.
    // Hours wrap at 24, so 25 hours shows as 01:00:00.
    val seconds = position / 1000
    val ss = seconds % 60
    val mm = seconds / 60 % 60
    val hh = seconds / 3_600 % 24
    val time = views.seekTime
    time.text = String.format("%02d:%02d:%02d", hh, mm, ss)
    // Maps the position into a 0 to 1 bias between the label bounds, so with start 2000, span
    // 96000 and position 50000 the bias is 0.5. Before setDuration sets the bounds, any positive
    // position gives 1.
    val bias = when {
      position < timeViewStart -> 0.0f
      position > timeViewEnd -> 1.0f
      else -> (position.toFloat() - timeViewStart) / timeViewSpan
    }
    val params = time.layoutParams as ConstraintLayoutParams
    params.horizontalBias = bias
    time.layoutParams = params
  }

  fun updateThumbnail(position: Int) {
    var bitmap: Bitmap? = null
    @Suppress("UNCHECKED_CAST")
    val thumbnails = thumbnailLoader.thumbs as ArrayList<ThumbnailFrame>?
    if (thumbnails != null) {
      for (frame in thumbnails) {
        // Frames cover half-open ranges, start inclusive and end exclusive, and the first matching
        // frame wins.
        if (position.toLong() < frame.start || position.toLong() >= frame.end) {
          continue
        }
        bitmap = frame.bitmap
        break
      }
    }
    if (bitmap != null) {
      Logger3.d()
      // Both the frame and the image are made visible, because a miss below hides only the frame.
      // The image then keeps its last bitmap for the next hit.
      views.thumb.visibility = VISIBLE
      views.thumbImage.visibility = VISIBLE
      views.thumbImage.setImageBitmap(bitmap)
    } else {
      Logger3.d()
      views.thumb.visibility = INVISIBLE
    }
    // Uses the same bias mapping as the time label, but with the thumbnail's own bounds.
    val bias = when {
      position < thumbStart -> 0.0f
      position > thumbEnd -> 1.0f
      else -> (position.toFloat() - thumbStart) / thumbSpan
    }
    Logger3.d()
    val thumb = views.thumb
    val params = thumb.layoutParams as ConstraintLayoutParams
    params.horizontalBias = bias
    thumb.layoutParams = params
  }

  fun setAudioEnabled(enabled: Boolean) {
    views.audios.isEnabled = enabled
    views.audios.alpha = if (enabled) 1.0f else 0.5f
    updateFocusOrder()
  }

  fun setBufferedPosition(position: Int) {
    views.seekbar.secondaryProgress = position
  }

  fun setCanSkip(enabled: Boolean) {
    if (enabled) {
      views.skipPrevious.visibility = VISIBLE
      views.skipNext.visibility = VISIBLE
    } else {
      views.skipPrevious.visibility = GONE
      views.skipNext.visibility = GONE
    }
    updateFocusOrder()
  }

  fun setCurrentPosition(position: Int) {
    // Player position updates are ignored while the user is seeking, so they don't overwrite the
    // position being chosen.
    if (seeking) {
      return
    }
    val seekbar = views.seekbar
    seekbar.progress = position
    val s1 = seekbar.progress / 1000
    val s2 = s1 % 60
    val s3 = s1 / 60 % 60
    val s4 = s1 / 3_600 % 24
    val current = String.format("%02d:%02d:%02d", s4, s3, s2)
    // The total time comes from the seek bar maximum set in setDuration and uses the same wrapping
    // clock format as the current time.
    val s5 = seekbar.max / 1000
    val s6 = s5 % 60
    val s7 = s5 / 60 % 60
    val s8 = s5 / 3_600 % 24
    val total = String.format("%02d:%02d:%02d", s8, s7, s6)
    views.currentTime.text = current
    views.totalTime.text = total
  }

  fun setDuration(duration: Long) {
    Logger3.d()
    // toInt keeps only the low 32 bits, so durations above Int.MAX_VALUE milliseconds are not kept
    // intact.
    this.duration = duration.toInt()
    val duration = this.duration
    val seekbar = views.seekbar
    val thumb = views.thumb
    val seekTime = views.seekTime
    seekbar.max = duration
    seekTime.also {
      // Bounds are computed only when the label already has a settled layout; otherwise a
      // PlaybackLayoutListener is registered and the old bounds stay.
      if (seekTime.isLaidOut && !seekTime.isLayoutRequested) {
        val width1 = seekTime.width
        val width2 = seekbar.width
        // Half the label width is taken as a share of the bar width and scaled to the duration.
        // For example, a 120 px label, a 1200 px bar and a 600000 duration give an offset of
        // 30000, so the start is 30000, the end is 570000 and the span is 540000.
        val timeViewOffset = ((width1 / 2).toFloat() / width2 * duration).toInt()
        timeViewStart = timeViewOffset
        timeViewEnd = duration - timeViewOffset
        timeViewSpan = duration - timeViewOffset * 2
      } else {
        it.addOnLayoutChangeListener(PlaybackLayoutListener(this, 1))
      }
    }
    thumb.also {
      if (thumb.isLaidOut && !thumb.isLayoutRequested) {
        val width1 = thumb.width
        val width2 = seekbar.width
        val thumbOffset = ((width1 / 2).toFloat() / width2 * duration).toInt()
        thumbStart = thumbOffset
        thumbEnd = duration - thumbOffset
        thumbSpan = duration - thumbOffset * 2
      } else {
        it.addOnLayoutChangeListener(PlaybackLayoutListener(this, 0))
      }
    }
  }

  fun setFavoriteEnabled(enabled: Boolean) {
    views.favorite.isEnabled = enabled
    // Disabled buttons stay visible at half opacity, and the focus chain is rebuilt so D-pad
    // navigation skips them.
    views.favorite.alpha = if (enabled) 1.0f else 0.5f
    updateFocusOrder()
  }

  fun setFavorites(favorites: Boolean) {
    views.favorite.setImageResource(if (favorites) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border)
    views.favoritesActionName.setText(if (favorites) R.string.action_name_favorite_remove else R.string.action_name_favorite_add)
  }

  fun setIsPlaying(playing: Boolean) {
    if (playing) {
      views.play.setImageResource(R.drawable.ic_pause)
      views.playActionName.setText(R.string.action_name_pause)
    } else {
      views.play.setImageResource(R.drawable.ic_play)
      views.playActionName.setText(R.string.action_name_play)
    }
  }

  fun setListener(listener: PlaybackListener2) {
    this.listener = listener
  }

  fun setPreview(preview: Preview?) {
    if (preview != null) {
      val delegate = thumbnailLoader
      // Clears the old frames first, so updateThumbnail finds none until the new load fills them.
      // A null preview leaves the current frames untouched.
      delegate.thumbs = null
      @Suppress("UNCHECKED_CAST")
      CoroutineScope(Dispatchers.IO).launch(block = MultiActionSuspendLambda(delegate, preview, null, 6) as suspend CoroutineScope.() -> Unit)
    }
  }

  fun setProgressColor(color: Int) {
    // Uses one color for both the progress track and the knob.
    views.seekbar.setProgressColor(color)
    views.seekbar.setKnobColor(color)
  }

  fun setScaleEnabled(enabled: Boolean) {}

  fun setSettingsEnabled(enabled: Boolean) {
    views.settings.isEnabled = enabled
    views.settings.alpha = if (enabled) 1.0f else 0.5f
    updateFocusOrder()
  }

  fun setSkipNextEnabled(enabled: Boolean) {
    views.skipNext.isEnabled = enabled
    views.skipNext.alpha = if (enabled) 1.0f else 0.5f
    updateFocusOrder()
  }

  fun setSkipPreviousEnabled(enabled: Boolean) {
    views.skipPrevious.isEnabled = enabled
    views.skipPrevious.alpha = if (enabled) 1.0f else 0.5f
    updateFocusOrder()
  }

  fun setSubtitlesEnabled(enabled: Boolean) {
    views.subtitles.isEnabled = enabled
    views.subtitles.alpha = if (enabled) 1.0f else 0.5f
    updateFocusOrder()
  }
}
