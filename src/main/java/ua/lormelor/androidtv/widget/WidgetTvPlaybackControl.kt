/*
 * A TV player's control overlay: it inflates its layout, collects the buttons, seek bar and time
 * labels into views, and forwards each button press to listener. The host pushes state in through
 * the setters (duration, limit, position, playback type, neighbouring channels, enabled flags).
 * DPAD left or right on the focused seek bar first calls hideControls, which fades the other
 * controls and, for an ActivityControlListener, the activity's panels. It then calls seekBy, which
 * moves the progress with a step that grows while keys repeat. showControls later applies the
 * chosen position to the activity's player according to the playback mode. The focus, seek and
 * hide methods share controlsHidden, seekPreviewActive, lastFocusedView and hiddenAt.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.util.ViewUtils.dpToPx
import ua.lormelor.androidtv.widget.WidgetTvError.describeView
import ua.lormelor.common.models.Channel
import unnamed.ActivityControlListener
import unnamed.AppUtils2
import unnamed.Logger3 as DebugLog
import unnamed.PlaybackControlListener
import unnamed.ContentMode as PlaybackMode
import unnamed.PlaybackType
import unnamed.WidgetTvPlaybackControlBinding
import unnamed.applyAlpha

/**
 * The only constructor takes a non-null AttributeSet, so the view is built from layout XML.
 */
class WidgetTvPlaybackControl(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Filled once in init; every access below casts the member to its concrete view type before
     * use.
     */
    val views: WidgetTvPlaybackControlBinding
    var listener: PlaybackControlListener? = null
    /**
     * Runs the 1 s knob and label hide from scheduleTimeHide, and is cleared in
     * onDetachedFromWindow.
     */
    private val hideHandler = Handler(Looper.getMainLooper())
    /**
     * Holds only the 500 ms seek-step reset posted by seekBy.
     */
    private val seekHandler = Handler(Looper.getMainLooper())
    /**
     * The last child that took focus while focusTracking was on; focusControls tries to give focus
     * back to it, and isSeekPreviewing checks whether it is the seek bar.
     */
    private var lastFocusedView: View? = null
    /**
     * In ms. The setter is private and reached through setDuration; it returns early when the
     * value is unchanged, and otherwise also sets the seek bar max, so the progress and the
     * total-time label share one scale.
     */
    var duration = 0
            private set(value) {
                if (field == value) return
                field = value
                (views.seekbar as SeekBar).max = value
            }
    /**
     * Upper bound in ms for setSeekProgress; any value below 1 means no bound, because both checks
     * require 1 <= limit.
     */
    private var limit = 0L
    /**
     * Compared with System.currentTimeMillis(); 0 turns off both the 30 s focus restore in
     * focusControls and the 3 s window in isSeekPreviewing.
     */
    var hiddenAt = 0L
    /**
     * Stays off until focusControls first runs; while it is off, requestChildFocus neither records
     * lastFocusedView nor clears seekPreviewActive.
     */
    @JvmField var focusTracking = false
    /**
     * The current seek step in ms; seekBy enlarges it and resets it to the default after a pause.
     */
    private var seekStepMs = DEFAULT_SEEK_STEP_MS
    /**
     * Counts key presses since the last enlargement or reset.
     */
    private var stepCount = 0
    /**
     * True between hideControls and showControls. It makes each of them a no-op when repeated, and
     * it stops setCurrentPosition from moving the bar while a position is being chosen.
     */
    private var controlsHidden = false
    /**
     * Set by hideControls and cleared by any tracked focus change.
     */
    private var seekPreviewActive = false

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_tv_playback_control, this)
        // Each child is looked up by ID, and a missing one throws NullPointerException naming the
        // resource, so a layout without any of these views fails at construction.
        val audios = ViewBindingUtils.findChildViewById(this, R.id.audios) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.audios)}")
        // The two arrows are only checked for presence; they are not stored in the binding.
        ViewBindingUtils.findChildViewById(this, R.id.channel_arrow_left) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.channel_arrow_left)}")
        ViewBindingUtils.findChildViewById(this, R.id.channel_arrow_right) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.channel_arrow_right)}")
        val connection = ViewBindingUtils.findChildViewById(this, R.id.connection) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.connection)}")
        val currentTime = ViewBindingUtils.findChildViewById(this, R.id.current_time) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.current_time)}")
        val epg = ViewBindingUtils.findChildViewById(this, R.id.epg) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.epg)}")
        val fastForward = ViewBindingUtils.findChildViewById(this, R.id.fast_forward) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.fast_forward)}")
        val fastRewind = ViewBindingUtils.findChildViewById(this, R.id.fast_rewind) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.fast_rewind)}")
        val favorite = ViewBindingUtils.findChildViewById(this, R.id.favorite) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.favorite)}")
        val info = ViewBindingUtils.findChildViewById(this, R.id.info) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.info)}")
        val nextChannel = ViewBindingUtils.findChildViewById(this, R.id.next_channel) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.next_channel)}")
        val nextChannelIcon = ViewBindingUtils.findChildViewById(this, R.id.next_channel_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.next_channel_icon)}")
        val playPause = ViewBindingUtils.findChildViewById(this, R.id.play_pause) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.play_pause)}")
        val playbackSpeed = ViewBindingUtils.findChildViewById(this, R.id.playback_speed) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.playback_speed)}")
        val playbackType = ViewBindingUtils.findChildViewById(this, R.id.playback_type) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.playback_type)}")
        val playbackTypeText = ViewBindingUtils.findChildViewById(this, R.id.playback_type_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.playback_type_text)}")
        val previousChannel = ViewBindingUtils.findChildViewById(this, R.id.previous_channel) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.previous_channel)}")
        val previousChannelIcon = ViewBindingUtils.findChildViewById(this, R.id.previous_channel_icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.previous_channel_icon)}")
        val program = ViewBindingUtils.findChildViewById(this, R.id.program) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.program)}")
        val scale = ViewBindingUtils.findChildViewById(this, R.id.scale) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.scale)}")
        val search = ViewBindingUtils.findChildViewById(this, R.id.search) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.search)}")
        val seekTime = ViewBindingUtils.findChildViewById(this, R.id.seek_time) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.seek_time)}")
        val seekbar = ViewBindingUtils.findChildViewById(this, R.id.seekbar) as SeekBar?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.seekbar)}")
        val settings = ViewBindingUtils.findChildViewById(this, R.id.settings) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.settings)}")
        val skipNext = ViewBindingUtils.findChildViewById(this, R.id.skip_next) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.skip_next)}")
        val skipPrevious = ViewBindingUtils.findChildViewById(this, R.id.skip_previous) as TvAction?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.skip_previous)}")
        val totalTime = ViewBindingUtils.findChildViewById(this, R.id.total_time) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.total_time)}")
        // The binding is assembled by hand from the views found above; views must be assigned
        // before the setup calls below, because each of them reads it.
        val binding = WidgetTvPlaybackControlBinding()
        binding.audios = audios
        binding.connection = connection
        binding.currentTime = currentTime
        binding.epg = epg
        binding.fastForward = fastForward
        binding.fastRewind = fastRewind
        binding.favorite = favorite
        binding.info = info
        binding.nextChannel = nextChannel
        binding.nextChannelIcon = nextChannelIcon
        binding.playPause = playPause
        binding.playbackSpeed = playbackSpeed
        binding.playbackType = playbackType
        binding.playbackTypeText = playbackTypeText
        binding.previousChannel = previousChannel
        binding.previousChannelIcon = previousChannelIcon
        binding.program = program
        binding.scale = scale
        binding.search = search
        binding.seekTime = seekTime
        binding.seekbar = seekbar
        binding.settings = settings
        binding.skipNext = skipNext
        binding.skipPrevious = skipPrevious
        binding.totalTime = totalTime
        views = binding
        setupSeekBarListeners()
        setupClickListeners()
        applyRegressionBindingStyles()
        // The audio button starts disabled at half alpha until setAudiosEnabled(true).
        setViewEnabledWithAlpha(views.audios as TvAction, false)
    }

    private fun setupSeekBarListeners() {
        val seekbar = views.seekbar as SeekBar
        // Returning true consumes every touch, so the bar cannot be dragged or tapped; the
        // position changes only through the setters and DPAD keys.
        seekbar.setOnTouchListener { _, _ -> true }
        seekbar.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Called before the move so that controlsHidden is already set;
                    // setCurrentPosition from playback then cannot overwrite the previewed
                    // position.
                    hideControls()
                    seekBy(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Scales the image to 120% within 100 ms when it gains focus, and back to 100% when it loses
     * it.
     */
    private fun setImageFocusListener(imageView: ImageView) {
        imageView.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100L).start()
            } else {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
            }
        }
    }

    /**
     * Every handler only forwards to listener, so while listener is null the presses do nothing.
     * The playback type image maps to backToAir and the connection button maps to playbackInfo.
     */
    private fun setupClickListeners() {
        (views.fastForward as TvAction).setOnClickListener { listener?.fastForward() }
        (views.fastRewind as TvAction).setOnClickListener { listener?.fastRewind() }
        (views.playPause as TvAction).setOnClickListener { listener?.playPause() }
        (views.skipPrevious as TvAction).setOnClickListener { listener?.skipPrevious() }
        (views.skipNext as TvAction).setOnClickListener { listener?.skipNext() }
        (views.epg as TvAction).setOnClickListener { listener?.epg() }
        (views.program as TvAction).setOnClickListener { listener?.showProgram() }
        (views.settings as TvAction).setOnClickListener { listener?.settings() }
        (views.audios as TvAction).setOnClickListener { listener?.audios() }
        (views.playbackSpeed as TvAction).setOnClickListener { listener?.speed() }
        (views.favorite as TvAction).setOnClickListener { listener?.favorite() }
        (views.connection as TvAction).setOnClickListener { listener?.playbackInfo() }
        (views.search as TvAction).setOnClickListener { listener?.search() }
        (views.info as TvAction).setOnClickListener { listener?.info() }
        (views.playbackType as ImageView).setOnClickListener { listener?.backToAir() }
        (views.scale as TvAction).setOnClickListener { listener?.scale() }
    }

    /**
     * The seek bar sizes are given in dp and converted to pixels: 6 for the bar, 8 for the active
     * bar and 10 for the active radius.
     */
    private fun applyRegressionBindingStyles() {
        (views.seekbar as SeekBar).setBarHeight(dpToPx(6))
        (views.seekbar as SeekBar).setActiveBarHeight(dpToPx(8))
        (views.seekbar as SeekBar).setActiveRadius(dpToPx(10))
    }

    private fun setSpeedEnabled(enabled: Boolean) {
        setViewEnabledWithAlpha(views.playbackSpeed as TvAction, enabled)
    }

    /**
     * Play/pause when it is focusable (after setControlsEnabled(true)), otherwise the EPG button.
     */
    val focusDefView: TvAction
        get() {
            DebugLog.d()
            val playPause = views.playPause as TvAction
            return if (playPause.isFocusable) playPause else views.epg as TvAction
        }

    /**
     * Disabled transport controls and the seek bar also become unfocusable through
     * setViewEnabledWithAlpha, so DPAD navigation skips them.
     */
    fun setControlsEnabled(enabled: Boolean) {
        setViewEnabledWithAlpha(views.skipPrevious as TvAction, enabled)
        setViewEnabledWithAlpha(views.fastRewind as TvAction, enabled)
        setViewEnabledWithAlpha(views.seekbar as SeekBar, enabled)
        setViewEnabledWithAlpha(views.fastForward as TvAction, enabled)
        setViewEnabledWithAlpha(views.skipNext as TvAction, enabled)
        val settings = views.settings as TvAction
        // Focus moving down from the seek bar must reach a focusable view: play/pause when
        // controls are enabled, otherwise settings if it is enabled, else favorite.
        val focusDown = if (enabled) (views.playPause as TvAction).id else if (settings.isEnabled) settings.id else (views.favorite as TvAction).id
        (views.seekbar as SeekBar).nextFocusDownId = focusDown
        setViewEnabledWithAlpha(views.playPause as TvAction, enabled)
    }

    /** Whether the seek controls are on (setControlsEnabled): then a key on the hidden overlay opens them. */
    fun isActive(): Boolean = (views.seekbar as SeekBar).isEnabled

    /**
     * Shows the playback position in ms. It is ignored while controls are hidden, so the preview
     * position set by seekBy stays on the bar.
     */
    fun setCurrentPosition(elapsed: Long) {
        if (controlsHidden) return
        (views.seekbar as SeekBar).progress = elapsed.toInt()
        (views.seekbar as SeekBar).progress.apply {
            // A progress of 0 clears both labels instead of showing 0:00:00.
            if (this == 0) {
                (views.currentTime as TextView).text = ""
                (views.totalTime as TextView).text = ""
            } else {
                // Example: progress 3,725,000 gives sec 3725, shown as 1:02:05; the total label is
                // computed the same way from the bar max, which setDuration sets.
                var sec = this / 1000
                (views.currentTime as TextView).text = "%01d:%02d:%02d".format(sec / 3600 % 24, sec / 60 % 60, sec % 60)
                sec = (views.seekbar as SeekBar).max / 1000
                (views.totalTime as TextView).text = "%01d:%02d:%02d".format(sec / 3600 % 24, sec / 60 % 60, sec % 60)
            }
        }
    }

    /**
     * INVISIBLE keeps the buttons' space in the layout, and setControlsEnabled has already
     * disabled them, so hidden buttons cannot take focus.
     */
    fun setControlsVisible(visible: Boolean) {
        setControlsEnabled(visible)
        val vis = if (visible) View.VISIBLE else View.INVISIBLE
        (views.skipPrevious as TvAction).visibility = vis
        (views.fastRewind as TvAction).visibility = vis
        (views.fastForward as TvAction).visibility = vis
        (views.skipNext as TvAction).visibility = vis
        (views.playPause as TvAction).visibility = vis
    }

    fun setFastForwardEnabled(enabled: Boolean) {
        setViewEnabledWithAlpha(views.fastForward as TvAction, enabled)
    }

    /**
     * With a channel, the view is enabled, its icon is loaded, and a click calls nextBookmark with
     * that channel. With null, the view is disabled at alpha 0, so it keeps its space but is
     * invisible and unfocusable.
     */
    fun setNextChannel(channel: Channel?) {
        if (channel != null) {
            val nextChannel = views.nextChannel as LinearLayout
            setViewEnabledWithAlpha(nextChannel, true)
            AppUtils2.loadImageWithPlaceholder(views.nextChannelIcon as ImageView, channel.image, null, null)
            nextChannel.tag = channel.name
            nextChannel.setOnClickListener { listener?.nextBookmark(channel) }
        } else {
            setViewEnabledWithAlpha(views.nextChannel as LinearLayout, false, 0.0f)
        }
    }

    /**
     * Unlike the next channel, a null channel uses GONE here. EPG and info are then rewired to
     * point at each other for left and right focus, so DPAD does not aim at the removed view; with
     * a channel, both point at it.
     */
    fun setPrevChannel(channel: Channel?) {
        val previousChannel = views.previousChannel as LinearLayout
        if (channel != null) {
            previousChannel.visibility = View.VISIBLE
            AppUtils2.loadImageWithPlaceholder(views.previousChannelIcon as ImageView, channel.image, null, null)
            previousChannel.tag = channel.name
            previousChannel.setOnClickListener { listener?.previousBookmark(channel) }

            (views.epg as TvAction).nextFocusLeftId = previousChannel.id
            (views.info as TvAction).nextFocusRightId = previousChannel.id
        } else {
            previousChannel.visibility = View.GONE
            (views.epg as TvAction).nextFocusLeftId = (views.info as TvAction).id
            (views.info as TvAction).nextFocusRightId = (views.epg as TvAction).id
        }
    }

    fun setInfoVisible(visible: Boolean) {
        setViewEnabledWithAlpha(views.info as TvAction, visible)
    }

    fun setIsFavorite(isFavorite: Boolean) {
        (views.favorite as TvAction).setImageResource(if (isFavorite) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border)
    }

    fun setIsPlaying(isPlaying: Boolean) {
        (views.playPause as TvAction).setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
    }

    /**
     * Converted to Int, which holds ms values up to Int.MAX_VALUE, about 24.8 days.
     */
    fun setDuration(newDuration: Long) {
        duration = newDuration.toInt()
    }

    fun setLimit(newLimit: Long) {
        limit = newLimit
    }

    // Clamps the position to [0, duration] and to the limit when one is set,
    // then moves the seek time label above the knob.
    fun setSeekProgress(position: Int) {
        // Example with duration 3,600,000 and limit 1,800,000: 2,000,000 becomes 1,800,000;
        // 4,000,000 exceeds the duration and the limit is below it, so it also becomes 1,800,000;
        // -5 becomes 0. With limit 0, anything above the duration becomes the duration.
        var progress = position
        DebugLog.d()
        progress = if (progress < 0) {
            0
        } else if (progress > duration) {
            if (1L <= limit && limit < duration) limit.toInt() else duration
        } else if (1L <= limit && limit < progress) {
            limit.toInt()
        } else {
            progress
        }
        (views.seekbar as SeekBar).progress = progress
        // Example: 1,800,000 ms gives sec 1800, shown as "00:30:00"; unlike setCurrentPosition,
        // the hour field has two digits here.
        val sec = progress / 1000
        val seekTime = views.seekTime as TextView
        val text = "%02d:%02d:%02d".format(sec / 3600 % 24, sec / 60 % 60, sec % 60)
        seekTime.text = text
        // knobx is read after the new progress is set. The label is centred on it by subtracting
        // half the label's width from its start margin; that width is 0 until the label has been
        // laid out.
        val x = (views.seekbar as SeekBar).knobx
        val textX = x - seekTime.width / 2
        val params = seekTime.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = textX
        seekTime.layoutParams = params
    }

    // Every fifth step in a row enlarges the seek step; a pause of 500 ms resets it.
    fun seekBy(isForward: Boolean) {
        // Trace: presses 1 to 4 move 10 s each. The 5th press brings stepCount to 5, so it moves
        // 15 s and the count restarts. The 10th press moves 20 s and the 15th moves 30 s. From the
        // 20th press on the step is 60 s, since 60000 falls into the else branch.
        if (++stepCount >= 5) {
            seekStepMs = when (seekStepMs) {
                10000 -> 15000
                15000 -> 20000
                20000 -> 30000
                else -> 60000
            }
            stepCount = 0
        }
        // Each press cancels and reposts the reset, so the reset runs only 500 ms after the last
        // press.
        seekHandler.removeCallbacksAndMessages(null)
        seekHandler.postDelayed({
            stepCount = 0
            seekStepMs = DEFAULT_SEEK_STEP_MS
        }, 500L)
        // The step is taken from the bar's current progress, and setSeekProgress clamps the result
        // to the duration and the limit.
        setSeekProgress((views.seekbar as SeekBar).progress + (if (isForward) seekStepMs else -seekStepMs))
    }

    fun setAudiosEnabled(enabled: Boolean) {
        setViewEnabledWithAlpha(views.audios as TvAction, enabled)
    }

    fun setScaleEnabled(enabled: Boolean) {
        setViewEnabledWithAlpha(views.scale as TvAction, enabled)
    }

    fun setSettingsEnabled(enabled: Boolean) {
        setViewEnabledWithAlpha(views.settings as TvAction, enabled)
    }

    fun setSkipNextEnabled(enabled: Boolean) {
        setViewEnabledWithAlpha(views.skipNext as TvAction, enabled)
    }

    fun setSkipPreviousEnabled(enabled: Boolean) {
        setViewEnabledWithAlpha(views.skipPrevious as TvAction, enabled)
    }

    fun setProgressColor(color: Int) {
        (views.seekbar as SeekBar).setProgressColor(color)
        (views.seekbar as SeekBar).setKnobColor(color)
    }

    /**
     * An HD stream tints the connection icon white; any other stream tints it colorPrimary.
     */
    fun setQuality(isHD: Boolean) {
        (views.connection as TvAction).setColorFilter(if (isHD) Color.WHITE else context.getColor(R.color.colorPrimary))
    }

    /**
     * showControls reads this through the activity binding to decide where the player goes.
     */
    fun getProgress(): Long {
        return (views.seekbar as SeekBar).progress.toLong()
    }

    /**
     * Drawn on the same ms scale as the bar max.
     */
    fun setBufferedPosition(position: Long) {
        (views.seekbar as SeekBar).secondaryProgress = position.toInt()
    }

    fun setPlaybackType(type: PlaybackType) {
        DebugLog.d()
        val isAir = type == PlaybackType.AIR
        (views.playbackType as ImageView).apply {
            // On air the back-to-air image is disabled and unfocusable, so its backToAir click
            // cannot be triggered.
            setImageResource(if (isAir) R.drawable.ic_tv_in_air_button else R.drawable.ic_tv_to_air_button_2)
            isFocusable = !isAir
            isEnabled = !isAir
        }
        (views.playbackTypeText as TextView).setText(if (isAir) R.string.on_air else R.string.back_air)
        (views.seekbar as SeekBar).apply {
            // Without an archive the bar is unfocusable, so DPAD cannot reach it and seekBy is
            // never triggered.
            val focusable = type != PlaybackType.NO_ARCHIVE
            isFocusable = focusable
            isFocusableInTouchMode = focusable
        }
        // Playback speed is only available off air.
        setSpeedEnabled(!isAir)
    }

    fun focusControls() {
        // The && chain short-circuits, so requestFocus is tried only when the controls were hidden
        // no more than 30 s ago and the view is still focusable. A failed request also falls back
        // to the program button.
        val restored = lastFocusedView.let { v ->
            hiddenAt != 0L && System.currentTimeMillis() - hiddenAt <= 30000L &&
                    v != null && v.isFocusable && v.requestFocus()
        }
        DebugLog.d()
        if (!restored) (views.program as TvAction).requestFocus()
        // Set after the focus request, so on the first call that initial focus is neither recorded
        // nor clears seekPreviewActive.
        focusTracking = true
    }

    override fun onDetachedFromWindow() {
        // Drops any pending knob hide so it cannot run after the view has left its window.
        hideHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun requestChildFocus(child: View, focused: View?) {
        // super runs first, so focus moves as usual and the tracking below only adds bookkeeping.
        super.requestChildFocus(child, focused)
        if (!focusTracking) return
        // Any focus move ends the seek preview started by hideControls.
        seekPreviewActive = false
        if (focused != null) describeView(focused)
        DebugLog.d()
        if (focused != null) lastFocusedView = focused
    }

    fun isSeekPreviewing(): Boolean {
        // Requires three things: focus was last on the seek bar, hideControls started a preview
        // that no focus change has ended since, and hiddenAt lies within 3 s.
        if (lastFocusedView != views.seekbar as SeekBar || !seekPreviewActive) return false
        return hiddenAt != 0L && System.currentTimeMillis() - hiddenAt <= 3000L
    }

    fun scheduleTimeHide() {
        val handler = hideHandler
        // Removing pending callbacks first restarts the timer on each call, so the knob and seek
        // label disappear 1 s after the last call.
        handler.removeCallbacksAndMessages(null)
        (views.seekbar as SeekBar).drawKnob = true
        (views.seekTime as TextView).animate().alpha(1f).setDuration(100).start()

        handler.postDelayed({
            (views.seekbar as SeekBar).drawKnob = false
            (views.seekTime as TextView).animate().alpha(0f).setDuration(100).start()
        }, 1000)
    }

    /**
     * Only an ActivityControlListener (a player with header and info panels) has its panels faded; the activity's
     * overlay timers are cancelled so they cannot bring the panels back during the seek.
     */
    fun hideControls() {
        // Already hidden: a repeated DPAD seek just moves the bar without fading again.
        if (controlsHidden) return
        DebugLog.d()
        controlsHidden = true
        seekPreviewActive = true
        val currentListener = listener
        if (currentListener is ActivityControlListener) {
            val activity = (currentListener as ActivityControlListener).activity
            activity.overlayHandler.removeCallbacksAndMessages(null)
            activity.binding.headerPanel.animate().alpha(0f).setDuration(250L).start()
            activity.binding.infoPanel.animate().alpha(0f).setDuration(250L).start()
            activity.binding.channelPanel.animate().alpha(0f).setDuration(250L).start()
            activity.binding.timePanel.animate().alpha(0f).setDuration(250L).start()
            activity.binding.programPanel.animate().alpha(0f).setDuration(250L).start()
            // wasPlaying is saved before onSeekStarted is called.
            activity.wasPlaying = activity.player?.isPlaying() ?: false
            activity.onSeekStarted()
        }
        // The seek bar is not in setControlsAlpha's list, so it stays visible, and the seek time
        // label is faded in.
        setControlsAlpha(0f)
        (views.seekTime as TextView).animate().alpha(1f).setDuration(250).start()
    }

    fun showControls(autoHideSeek: Boolean) {
        // Returns early unless hideControls ran first; the label is hidden only after the position
        // has been applied.
        if (!controlsHidden) return
        DebugLog.d()
        controlsHidden = false
        setControlsAlpha(1f)
        val currentListener = listener
        if (currentListener is ActivityControlListener) {
            val activity = (currentListener as ActivityControlListener).activity
            activity.onSeekFinished()
            activity.binding.headerPanel.animate().alpha(1f).setDuration(250L).start()
            activity.binding.infoPanel.animate().alpha(1f).setDuration(250L).start()
            activity.binding.channelPanel.animate().alpha(1f).setDuration(250L).start()
            activity.binding.timePanel.animate().alpha(1f).setDuration(250L).start()
            activity.binding.programPanel.animate().alpha(1f).setDuration(250L).start()
            // The seek is debounced on the activity's seekHandler: each call restarts the 1 s
            // wait, and the player then seeks to whatever the bar shows at that moment.
            if (autoHideSeek) {
                val handler = activity.seekHandler
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    activity.player?.seekTo(activity.binding.playbackControl.getProgress())
                }, 1000L)
            } else {
                // Applies the chosen position according to the current playback mode.
                when (activity.playbackMode.ordinal) {
                    0 -> {
                        // Only a jump back of more than 10 s restarts playback. Example:
                        // playbackPosition 100,000 and progress 85,000 (below 90,000) stop the
                        // player and start the timeshift from 85,000; progress 95,000 changes
                        // nothing.
                        if (activity.binding.playbackControl.getProgress() < activity.playbackPosition - 10000L) {
                            activity.player?.stop(false)
                            activity.playbackPosition = activity.binding.playbackControl.getProgress()
                            activity.startTimeshift(false)
                        }
                    }
                    1 -> {
                        // A jump back of more than 1 s switches to TIMESHIFT_REC, seeks there and
                        // enables fast forward; forward moves and smaller moves are ignored.
                        if (activity.binding.playbackControl.getProgress() < activity.playbackPosition - 1000L) {
                            activity.changePlaybackMode(PlaybackMode.TIMESHIFT_REC)
                            activity.playbackPosition = activity.binding.playbackControl.getProgress()
                            activity.player!!.seekTo(activity.playbackPosition)
                            activity.binding.playbackControl.setFastForwardEnabled(true)
                        }
                    }
                    2, 3 -> {
                        activity.playbackPosition = activity.binding.playbackControl.getProgress()
                        val progress = activity.binding.playbackControl.getProgress()
                        // Within 5 s of the player's end the activity goes live. Example: duration
                        // 600,000 and progress 596,000 (above 595,000) call switchToLive. With no
                        // player the duration counts as 0, so any progress goes live.
                        if (progress > (activity.player?.getDuration() ?: 0L) - 5000L) {
                            activity.switchToLive()
                        } else {
                            activity.player?.seekTo(activity.playbackPosition)
                        }
                    }
                    4, 5 -> {
                        // These modes seek straight to the chosen position.
                        val position = activity.binding.playbackControl.getProgress()
                        activity.playbackPosition = position
                        activity.player?.seekTo(position)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        (views.seekTime as TextView).alpha = 0f
    }

    /**
     * The seek bar and seek time label are not listed, so they keep their alpha while the rest
     * fades.
     */
    fun setControlsAlpha(alpha: Float) {
        applyAlpha(views.previousChannel as LinearLayout, alpha)
        applyAlpha(views.epg as TvAction, alpha)
        applyAlpha(views.program as TvAction, alpha)
        val nextChannel = views.nextChannel as LinearLayout
        // Only an enabled next-channel view is changed, so one hidden at alpha 0 by
        // setNextChannel(null) stays hidden when alpha returns to 1.
        if (nextChannel.isEnabled) applyAlpha(nextChannel, alpha)
        applyAlpha(views.search as TvAction, alpha)
        applyAlpha(views.connection as TvAction, alpha)
        applyAlpha(views.currentTime as TextView, alpha)
        applyAlpha(views.totalTime as TextView, alpha)
        applyAlpha(views.playbackType as ImageView, alpha)
        applyAlpha(views.playbackTypeText as TextView, alpha)

        applyAlpha(views.skipPrevious as TvAction, alpha)
        applyAlpha(views.fastRewind as TvAction, alpha)
        applyAlpha(views.playPause as TvAction, alpha)
        applyAlpha(views.fastForward as TvAction, alpha)
        applyAlpha(views.skipNext as TvAction, alpha)
        applyAlpha(views.audios as TvAction, alpha)
        applyAlpha(views.settings as TvAction, alpha)
        applyAlpha(views.favorite as TvAction, alpha)
        applyAlpha(views.playbackSpeed as TvAction, alpha)

        applyAlpha(views.info as TvAction, alpha)
        applyAlpha(views.scale as TvAction, alpha)
    }

    companion object {
        /**
         * The starting seek step in ms, and the value restored 500 ms after the last seek press.
         */
        private const val DEFAULT_SEEK_STEP_MS = 10000

        @JvmStatic
        fun setViewEnabledWithAlpha(view: View, enabled: Boolean, alpha: Float = 0.5f) {
            view.isFocusable = enabled
            view.isEnabled = enabled
            view.alpha = if (enabled) 1.0f else alpha
        }
    }
}
