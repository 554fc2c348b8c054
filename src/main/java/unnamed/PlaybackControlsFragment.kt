/*
 * A dialog of playback controls drawn over the video. It shows the current channel, its neighbours
 * in the category and the current and next programs, and it keeps a seekbar in step with the
 * player in each AirMode. onCreateView builds a ControlsBinding and onViewCreated wires the
 * listeners and calls loadPrograms, which leads into updateChannelInfo, updatePlaybackButton,
 * updateProgress and scheduleAutoHide. Scrubbing runs hideControls, then seekStep/seekTo, then
 * commitSeek, which acts on the player and may call switchMode to rebuild the UI. Four main-thread
 * handlers post delayed FragmentAction tasks and are all cleared in onDestroyView, and companion
 * fields carry focus state across instances.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.media3.common.Player
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.BrowseConstraingLayout
import ua.lormelor.androidtv.widget.SeekBar
import unnamed.ContentMode as AirMode
import unnamed.AppUtils2 as AppUtils
import ua.lormelor.androidtv.util.ViewUtils
import ua.lormelor.androidtv.widget.TvAction
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.ChannelInfo
import ua.lormelor.common.models.FullProgram
import ua.lormelor.common.models.Program

/**
 * Uses R.style.MyDialogTheme through getTheme. Every UI method reaches views through binding!!, so
 * they may only run between onCreateView and onDestroyView.
 */
class PlaybackControlsFragment : DialogFragment() {

    companion object {
        /**
         * Read by updateControlsVisibility to put focus back on the same control when the dialog
         * reopens soon after a dismissal.
         */
        var lastFocusedViewId: Int = View.NO_ID
        /**
         * Set in onDismiss. Zero means no dismissal has been recorded yet, and then focus restore
         * is skipped.
         */
        var lastDismissTime: Long = 0L
        /**
         * Set to true by hideControls and shared by every instance through the companion object.
         */
        var controlsHiddenGlobally = false

        // helper to set enabled + focusable + alpha consistently
        fun setViewEnabled(view: View, enabled: Boolean, disabledAlpha: Float) {
            // A non-focusable view can't receive D-pad focus. With disabledAlpha 0 the view is
            // fully transparent but still takes up layout space.
            view.setFocusable(enabled)
            view.setEnabled(enabled)
            view.setAlpha(if (enabled) 1f else disabledAlpha)
        }

        /**
         * Read and cleared in a single step in updateControlsVisibility, so a request acts on at
         * most one showing of the controls.
         */
        var pendingFocusRequest: Boolean? = null // null = no request, true = seek forward, false = seek back

        /**
         * Seek steps in milliseconds. seekStep moves up this ladder one rung per five presses and
         * stays at STEP_5 (60 s) once it gets there.
         */
        const val STEP_1 = 10000
        const val STEP_2 = 15000
        const val STEP_3 = 20000
        const val STEP_4 = 30000
        const val STEP_5 = 60000

        // Player state reported while ready to play
        const val STATE_READY = 3
    }

    @JvmField
    var playerListener: PlaybackListener? = null
    @JvmField
    var binding: ControlsBinding? = null
    /**
     * updateProgress and commitSeek do nothing while this is null.
     */
    var player: VideoPlayer? = null
    @JvmField
    var currentChannel: Channel? = null
    /**
     * This field and previousChannel are recomputed from the category's channel list on every
     * updateChannelInfo call.
     */
    var nextChannel: Channel? = null
    var previousChannel: Channel? = null
    var channelCategory: ChannelCategory? = null
    var currentProgram: Program? = null
    var nextProgram: Program? = null
    /**
     * Filled from getPreviousProgram. It decides whether skipPrevious is enabled and is where
     * handlePlaybackEnd looks for the next thing to play.
     */
    var futureProgram: Program? = null
    /**
     * Looked up again through the view model on every updateChannelInfo call.
     */
    var categoryId: Long = 0
    @JvmField
    var controlsHidden = false

    @get:JvmName("viewModelLazy") // the getter of the delegate would clash with getViewModel() below
    private val viewModel: ChannelViewModel by activityViewModels()
    var programs: List<Program> = listOf()
    /**
     * -1 means no program is known yet. updateChannelInfo keeps the old id when its lookup yields
     * null.
     */
    var currentProgramId: Long = -1
    /**
     * Inside this class it is assigned only in switchMode, which also tells the activity and
     * rebuilds the UI.
     */
    var playbackState = AirMode.AIR
    /**
     * Upper limit used by seekTo. Values below 1 turn that limit off. updateProgress sets it to 1
     * when there is no program.
     */
    var maxSeekPosition = 0L

    @JvmField
    var seekStepMs: Int = STEP_1
    /**
     * Counts presses toward the next escalation of seekStepMs and goes back to 0 each time the
     * step grows.
     */
    var seekStepCount: Int = 0
    /**
     * Snapshot of the seekbar progress taken at the end of each updateProgress. commitSeek and
     * handlePlaybackEnd measure distances from it.
     */
    var timeshiftPosition: Int = 0
    /**
     * Set to true once focus has been placed after the controls appear, and reset to false in
     * onDismiss.
     */
    var focusRestored = false

    var dismissListener: DismissHandler? = null
    /**
     * Each delayed task has its own handler, so removeCallbacksAndMessages(null) on one handler
     * cancels only that kind of task.
     */
    private val seekRepeatHandler = Handler(Looper.getMainLooper())
    private val seekCommitHandler = Handler(Looper.getMainLooper())
    private val autoHideHandler = Handler(Looper.getMainLooper())
    private val knobHideHandler = Handler(Looper.getMainLooper())

    override fun getTheme() = R.style.MyDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.controls_lite, null, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // findRequiredView throws with the resource name of any missing ID, so a layout that
        // doesn't match fails here at creation rather than later on use.
        val audios: TvAction = findRequiredView(R.id.audios)
        // The views in this line and the next are looked up only to check that they exist, and the
        // results are thrown away, just like the progress bar below.
        findRequiredView<ImageView>(R.id.channel_arrow_left)
        findRequiredView<ImageView>(R.id.channel_arrow_right)
        val channel_icon: ImageView = findRequiredView(R.id.channel_icon)
        val channel_number: TextView = findRequiredView(R.id.channel_number)
        val connection: TvAction = findRequiredView(R.id.connection)
        val current_time: TextView = findRequiredView(R.id.current_time)
        // The inflated root is cast to the custom layout and goes into the binding twice: once as
        // root and once as browseLayout.
        val rootView = view as BrowseConstraingLayout
        val epg: TvAction = findRequiredView(R.id.epg)
        val fast_forward: TvAction = findRequiredView(R.id.fast_forward)
        val fast_rewind: TvAction = findRequiredView(R.id.fast_rewind)
        val favorite: TvAction = findRequiredView(R.id.favorite)
        val first_playback_type: LinearLayout = findRequiredView(R.id.first_playback_type)
        val first_playback_type_icon: ImageView = findRequiredView(R.id.first_playback_type_icon)
        val first_playback_type_text: TextView = findRequiredView(R.id.first_playback_type_text)
        val first_program_time: TextView = findRequiredView(R.id.first_program_time)
        val first_program_title: TextView = findRequiredView(R.id.first_program_title)
        val info: TvAction = findRequiredView(R.id.info)
        val nextChannel: LinearLayout = findRequiredView(R.id.next_channel)
        val next_channel_icon: ImageView = findRequiredView(R.id.next_channel_icon)
        val play_pause: TvAction = findRequiredView(R.id.play_pause)
        val playback_speed: TvAction = findRequiredView(R.id.playback_speed)
        val playback_type: ImageView = findRequiredView(R.id.playback_type)
        val playback_type_text: TextView = findRequiredView(R.id.playback_type_text)
        val previous_channel: LinearLayout = findRequiredView(R.id.previous_channel)
        val previous_channel_icon: ImageView = findRequiredView(R.id.previous_channel_icon)
        val program: TvAction = findRequiredView(R.id.program)
        findRequiredView<ProgressBar>(R.id.progress)
        val scale: TvAction = findRequiredView(R.id.scale)
        val search: TvAction = findRequiredView(R.id.search)
        val second_playback_type: TextView = findRequiredView(R.id.second_playback_type)
        val second_program_time: TextView = findRequiredView(R.id.second_program_time)
        val second_program_title: TextView = findRequiredView(R.id.second_program_title)
        val seekTime: TextView = findRequiredView(R.id.seek_time)
        val seekbar: SeekBar = findRequiredView(R.id.seekbar)
        val settings: TvAction = findRequiredView(R.id.settings)
        val skip_next: TvAction = findRequiredView(R.id.skip_next)
        val skip_previous: TvAction = findRequiredView(R.id.skip_previous)
        val total_time: TextView = findRequiredView(R.id.total_time)
        // The arguments are positional, so their order must match the ControlsBinding constructor
        // exactly.
        this.binding = ControlsBinding(
            rootView,
            audios,
            channel_icon,
            channel_number,
            connection,
            current_time,
            rootView,
            epg,
            fast_forward,
            fast_rewind,
            favorite,
            first_playback_type,
            first_playback_type_icon,
            first_playback_type_text,
            first_program_time,
            first_program_title,
            info,
            nextChannel,
            next_channel_icon,
            play_pause,
            playback_speed,
            playback_type,
            playback_type_text,
            previous_channel,
            previous_channel_icon,
            program,
            scale,
            search,
            second_playback_type,
            second_program_time,
            second_program_title,
            seekTime,
            seekbar,
            settings,
            skip_next,
            skip_previous,
            total_time,
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView has just assigned binding, so the assertion holds inside this lifecycle
        // callback.
        val binding = binding!!
        // Bar, active bar and knob sizes are given in dp and converted to pixels for the current
        // screen density.
        binding.seekbar.setBarHeight(AppUtils.dpToPx(6))
        binding.seekbar.setActiveBarHeight(AppUtils.dpToPx(8))
        binding.seekbar.setActiveRadius(AppUtils.dpToPx(10))

        binding.seekbar.setOnTouchListener(SeekBarTouchListener(this, 1))
        binding.seekbar.setOnKeyListener(SeekBarKeyListener(this, 0))
        // Returns at once if no player has been attached yet.
        updateProgress()

        binding.browseLayout.setOnChildFocusListener(ChildFocusListener(this, 2))

        // Click listeners
        binding.playbackType.setOnClickListener(ControlClickListener(this, 0))
        binding.playPause.setOnClickListener(ControlClickListener(this, 15))
        binding.fastForward.setOnClickListener(ControlClickListener(this, 1))
        binding.fastRewind.setOnClickListener(ControlClickListener(this, 2))
        binding.skipNext.setOnClickListener(ControlClickListener(this, 3))
        binding.skipPrevious.setOnClickListener(ControlClickListener(this, 4))
        binding.epg.setOnClickListener(ControlClickListener(this, 5))
        binding.program.setOnClickListener(ControlClickListener(this, 6))
        binding.connection.setOnClickListener(ControlClickListener(this, 7))
        binding.scale.setOnClickListener(ControlClickListener(this, 8))
        binding.search.setOnClickListener(ControlClickListener(this, 9))
        binding.settings.setOnClickListener(ControlClickListener(this, 10))
        binding.audios.setOnClickListener(ControlClickListener(this, 11))
        binding.playbackSpeed.setOnClickListener(ControlClickListener(this, 12))
        binding.favorite.setOnClickListener(ControlClickListener(this, 13))
        binding.info.setOnClickListener(ControlClickListener(this, 14))
        // Audio starts disabled. It is enabled only when updateAudioButtons finds a ready player
        // and more than one audio track.
        setViewEnabled(binding.audios, false, 0.5f)
        // The observer is bound to the view lifecycle, so it stops with the view. Each emission of
        // the body flow re-checks the audio and subtitle buttons.
        getViewModel().getBodyFlow().asLiveData().observe(viewLifecycleOwner, Observer { _: Any? ->
            updateAudioButtons()
        })

        // Left / right focus search
        val finder = FocusFinder.getInstance()
        binding.browseLayout.setOnFocusSearchListener(FocusSearchHandler(this, finder, 13))
        // Runs last, so the binding, the listeners and the seekbar setup all exist before any info
        // is filled in.
        loadPrograms()
    }

    /**
     * Reads the cached schedule for currentChannel, so currentChannel must be set before the view
     * is created. An empty or absent schedule leaves programs empty and takes the early-return
     * branch.
     */
    fun loadPrograms() {
        val fullProgram: FullProgram? =
            getViewModel().programStore.cache.getFullProgram(currentChannel!!.getId())
        programs = fullProgram?.programs ?: listOf()

        // With no programs the info area is hidden in favour of the last child of the layout, and
        // the view model is asked to stop the channel if it is still current.
        if (programs.isEmpty()) {
            updateControlsVisibility(true)
            getViewModel().stopIfCurrent(currentChannel!!, ProgramsLoadCallback(this, 0))

            return
        }


        // The channel's future flag is derived from the schedule before updateChannelInfo reads it
        // to enable skipNext and to choose the playback type label.
        currentChannel!!.setHasFuture(programs)
        updateChannelInfo()
        updateControlsVisibility(false)
    }

    fun getViewModel(): ChannelViewModel {

        return viewModel
    }

    /**
     * Every child except the last gets INVISIBLE when hidden and VISIBLE when shown. The last
     * child is the opposite: VISIBLE when hidden and GONE when shown. For example, with five
     * children, indices 0 to 3 follow the hide flag and index 4 stands in for them. Showing the
     * controls also decides where focus goes: a pending seek request wins, then the view focused
     * before a recent dismissal, then the program button.
     */
    fun updateControlsVisibility(hide: Boolean) {
        Logger3.d()
        binding!!.let {
            (0 until it.browseLayout.childCount).forEach { i ->
                val child = it.browseLayout.getChildAt(i)
                if (i < it.browseLayout.childCount - 1) {
                    child.visibility = if (hide) View.INVISIBLE else View.VISIBLE
                } else {
                    // The last child is shown only while the others are hidden
                    child.visibility = if (hide) View.VISIBLE else View.GONE
                }
            }
            if (!hide) {
                val willPlay = pendingFocusRequest
                pendingFocusRequest = null
                // The seekbar is focusable only for channels with an archive (see
                // updatePlaybackButton), so seek requests on other channels are dropped.
                if (willPlay != null && it.seekbar.isFocusable) {
                    it.seekbar.requestFocus()
                    if (willPlay) {
                        // Scrubbing starts right away: controls fade, the seek label shows, and
                        // the bar moves one step in the requested direction.
                        hideControls()
                        hideControls()
                        seekStep(true)
                    } else {
                        hideControls()
                        seekStep(false)
                    }
                    focusRestored = true
                    return
                }
                // Try to restore last focused view
                if (lastDismissTime != 0L && System.currentTimeMillis() - lastDismissTime <= 30_000 && lastFocusedViewId != View.NO_ID) {
                    val lastFocusedView = it.root.findViewById<View>(lastFocusedViewId)
                    if (lastFocusedView != null) {
                        val tag = AppUtils.getViewTag(lastFocusedView)
                        val focusable = lastFocusedView.isFocusable
                        val enabled = lastFocusedView.isEnabled
                        Logger3.d()
                        // requestFocus returns false when the view can't take focus, and then
                        // focus falls back to the program button.
                        if (!lastFocusedView.isFocusable || !lastFocusedView.requestFocus()) {
                            it.program.requestFocus()
                        }
                    } else {
                        it.program.requestFocus()
                    }
                } else {
                    it.program.requestFocus()
                }
                focusRestored = true
            }

        }
    }


    /**
     * Rebuilds everything tied to channel and program, and later reads assume this order: choose
     * the program for the mode, find neighbour channels, find neighbour programs, enable buttons,
     * fill text and icons, then refresh progress and restart the auto-hide timer.
     */
    fun updateChannelInfo() {
        val binding = binding!!

        channelCategory = getViewModel().getCategoryById(categoryId)
        // On air, the view model supplies whichever program is current now. In other modes the
        // stored program is kept, or it is found again by id in the loaded list.
        val program =
            if (playbackState == AirMode.AIR) getViewModel().getCurrentProgram(currentChannel)
            else currentProgram ?: programs.firstOrNull { it.getId() == currentProgramId }

        currentProgram = program
        currentProgramId = program?.getId() ?: currentProgramId

        val channel = currentChannel
        val category = channelCategory

        var nextChannel: Channel? = null
        if (channel != null && category != null) {
            // indexOf depends on Channel equality. A channel missing from the category gives -1
            // and leaves both neighbours null. For example, with [A, B, C] and current B, next is
            // C and previous is A, while with current C next is null.
            val index = category.channels.indexOf(channel)
            if (index != -1 && index < category.channels.size - 1) {
                nextChannel = category.channels[index + 1]
            }
        }

        this.nextChannel = nextChannel

        var previousChannel: Channel? = null
        if (channel != null && category != null) {
            val index = category.channels.indexOf(channel)
            if (index > 0) {
                previousChannel = category.channels[index - 1]
            }
        }

        this.previousChannel = previousChannel

        // Update right button
        nextChannel?.let { nextCh ->
            setViewEnabled(binding.nextChannel, true, 0.5f)
            AppUtils.loadImageWithPlaceholder(
                binding.nextChannelIcon,
                nextCh.getImage()!!,
                null,
                null
            )
            binding.nextChannel.tag = nextCh.getName()
            binding.nextChannel.setOnClickListener(ChannelClickListener(this, nextCh, 1))
        } ?: run {
            // Alpha 0 makes the button invisible but keeps its space. setControlsAlpha skips it
            // while disabled, so it stays invisible when the controls fade back.
            setViewEnabled(binding.nextChannel, false, 0f)
        }

        // Update left button
        previousChannel?.let { prevCh ->
            binding.previousChannel.visibility = View.VISIBLE
            AppUtils.loadImageWithPlaceholder(
                binding.previousChannelIcon,
                prevCh.getImage()!!,
                null,
                null
            )
            binding.previousChannel.tag = prevCh.getName()
            // While the previous-channel button is shown, it sits in the horizontal focus path
            // between info and epg.
            binding.epg.nextFocusLeftId = binding.previousChannel.id
            binding.info.nextFocusRightId = binding.previousChannel.id

            binding.previousChannel.setOnClickListener(ChannelClickListener(this, prevCh, 0))
        } ?: run {
            // GONE removes the button, so epg and info are linked directly to each other to keep
            // left and right navigation unbroken.
            binding.previousChannel.visibility = View.GONE
            binding.epg.nextFocusLeftId = binding.info.id
            binding.info.nextFocusRightId = binding.epg.id

        }

        futureProgram = getViewModel().getPreviousProgram(
            currentProgram,
            currentChannel,
        )
        nextProgram = getViewModel().getNextProgram(
            currentProgram,
            currentChannel,
        )

        // Update UI
        updatePlaybackButton()
        // Restarts the one-second delayed action, replacing any earlier one, as commitSeek also
        // does.
        seekCommitHandler.removeCallbacksAndMessages(null)
        seekCommitHandler.postDelayed(FragmentAction(this, 16), 1000)
        // Info can be focused only when the program has a non-empty description. A null program or
        // null description counts as no description.
        val hasDescription = currentProgram?.getDescription()
            ?.isNotEmpty() == true
        setViewEnabled(
            binding.info,
            hasDescription,
            0.5f
        )

        setFavoriteIcon(currentChannel!!.isFavorite())

        // Update buttons based on channel features
        if (playbackState != AirMode.ARCHIVE && currentChannel!!.isHasArchive()) {
            setProgressColor(resources.getColor(R.color.colorGreen))
            setControlsEnabled(true)
            setViewEnabled(binding.skipPrevious, futureProgram != null, 0.5f)
            setViewEnabled(
                binding.skipNext,
                currentChannel?.getHasFuture() == true || playbackState == AirMode.ARCHIVE || nextProgram?.isHasArchive() == true,
                0.5f
            )
            // Fast forward only outside live playback
            setViewEnabled(
                binding.fastForward,
                playbackState != AirMode.AIR && playbackState != AirMode.AIR_REC,
                0.5f
            )
        } else if (playbackState != AirMode.ARCHIVE && !currentChannel!!.isHasArchive()) {
            setProgressColor(
                if (currentChannel!!.hasEpg()) resources.getColor(R.color.colorTextSecondary) else Color.TRANSPARENT
            )
            setControlsEnabled(false)
        } else {
            setProgressColor(resources.getColor(R.color.colorGreen))
            setControlsEnabled(true)
            setViewEnabled(binding.skipPrevious, futureProgram != null, 0.5f)
            setViewEnabled(binding.skipNext, nextProgram != null, 0.5f)
        }

        // Update channel info
        AppUtils.loadImageWithPlaceholder(
            binding.channelIcon,
            currentChannel!!.getImage()!!,
            null,
            null
        )


        binding.channelNumber.text =
            "${getString(R.string.channel_number)} ${currentChannel!!.getNumber()}"

        // Update program info
        currentProgram?.let { program ->
            binding.firstProgramTitle.text = program.getTitle()
            // The date and start time use the device locale. For example, a program starting 5
            // March at 21:30 shows as "05.03, 21:30".
            binding.firstProgramTime.text =
                SimpleDateFormat("dd.MM, HH:mm", Locale.getDefault()).format(program.getStart())


            binding.firstPlaybackType.visibility = View.VISIBLE

        } ?: run {
            binding.firstProgramTitle.text = ""
            binding.firstProgramTime.text = ""
            // The playback-type row stays visible even without a program, so the mode label is
            // always on screen.
            binding.firstPlaybackType.visibility = View.VISIBLE
        }
        // Update next program
        nextProgram?.let { nextProg ->
            val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

            binding.secondProgramTitle.text = nextProg.getTitle()
            binding.secondProgramTime.text = "${timeFormat.format(nextProg.getStart())
                    } - ${timeFormat.format(nextProg.getStop())}"

            binding.secondPlaybackType.visibility = View.VISIBLE


        } ?: run {

            binding.secondProgramTitle.text = ""
            binding.secondProgramTime.text = ""

            // INVISIBLE rather than GONE keeps the row's space, so the layout doesn't shift when
            // no next program exists.
            binding.secondPlaybackType.visibility = View.INVISIBLE

        }

        // Update playback type icon
        if ((playbackState == AirMode.ARCHIVE || playbackState == AirMode.TIMESHIFT || playbackState == AirMode.TIMESHIFT_REC || playbackState == AirMode.FUTURE)
            && currentChannel?.getHasFuture() == true
        ) {
            // Shown in non-live modes when the channel has future entries: the icon is removed and
            // the label reads as a catalogue.
            binding.firstPlaybackTypeIcon.visibility = View.GONE
            binding.firstPlaybackTypeIcon.setColorFilter(resources.getColor(R.color.colorGreen))
            binding.firstPlaybackTypeText.setText(R.string.catalog)
        } else if (playbackState == AirMode.AIR || playbackState == AirMode.AIR_REC) {
            // Live modes show a red icon with the on-air label. Every other case falls through to
            // the green recording label.
            binding.firstPlaybackTypeIcon.visibility = View.VISIBLE
            binding.firstPlaybackTypeIcon.setColorFilter(Color.RED)
            binding.firstPlaybackTypeText.setText(R.string.on_air)
        } else {
            binding.firstPlaybackTypeIcon.visibility = View.VISIBLE
            binding.firstPlaybackTypeIcon.setColorFilter(resources.getColor(R.color.colorGreen))
            binding.firstPlaybackTypeText.setText(R.string.in_recording)
        }

        updateProgress()

        // Every info refresh restarts the five-second auto-hide timer.
        scheduleAutoHide()
    }

    fun updatePlaybackButton() {
        val button = binding!!
        // AIR and AIR_REC both count as live for every control this method sets.
        val isLive = playbackState == AirMode.AIR || playbackState == AirMode.AIR_REC

        // Update button icon and text
        button.playbackType.setImageResource(
            if (isLive) R.drawable.ic_tv_in_air_button
            else R.drawable.ic_tv_to_air_button_2
        )
        // The back-to-air button is disabled and unfocusable while already live, because it has
        // nothing to switch to.
        button.playbackType.setFocusable(!isLive)
        button.playbackType.setEnabled(!isLive)


        button.playbackTypeText.setText(if (isLive) R.string.on_air else R.string.back_air)

        // Seekbar is focusable only for channels with an archive
        button.seekbar.let { seekButton ->
            val shouldEnable = currentChannel != null && currentChannel!!.isHasArchive()
            seekButton.setFocusable(shouldEnable)
            seekButton.setFocusableInTouchMode(shouldEnable)
        }

        setViewEnabled(button.playbackSpeed, !isLive, 0.5f)
    }

    /**
     * Enters scrubbing. The guard makes repeat calls do nothing. Pending auto-hide and
     * delayed-commit tasks are cancelled so the dialog stays put mid-scrub, the other controls
     * fade to zero, and only the bar and the seek-time label stay visible.
     */
    fun hideControls() {
        if (controlsHidden) return

        controlsHidden = true
        controlsHiddenGlobally = true
        autoHideHandler.removeCallbacksAndMessages(null)
        setControlsAlpha(0.0f)
        seekCommitHandler.removeCallbacksAndMessages(null)
        binding!!.seekTime.alpha = 1f // Show thumb
    }

    /**
     * Ends scrubbing. It does something only if hideControls ran first. With cancel it just
     * restores the UI, and otherwise it applies the seekbar position according to the mode. In AIR
     * the position must be more than 10 s behind the last snapshot; for example, a snapshot of
     * 1,200,000 and a bar at 1,185,000 starts timeshift, but 1,195,000 stays live. AIR_REC uses a
     * 1 s threshold and seeks the player in place. Timeshift modes go back to live within 5 s of
     * the player's current position. FUTURE and ARCHIVE seek directly.
     */
    fun commitSeek(cancel: Boolean) {
        if (controlsHidden) {
            setControlsAlpha(1f)

            if (!cancel) {
                val player = player ?: return
                val binding = binding!!
                when (playbackState) {
                    AirMode.AIR -> {
                        // Seeking back from live switches to timeshift
                        if (binding.seekbar.progress < timeshiftPosition - 10000) {

                            // Timeshift is restarted from the program's timeshift URL at the
                            // chosen offset, so currentProgram and its URL must be non-null here.
                            playerListener?.playTimeshift(
                                currentProgram!!.getTimeshiftUrl()!!,
                                binding.seekbar.progress.toLong(),
                                currentProgram!!.getId()
                            )

                            switchMode(AirMode.TIMESHIFT)

                        }
                    }

                    AirMode.AIR_REC -> {
                        if (binding.seekbar.progress < timeshiftPosition - 1000) {
                            timeshiftPosition = binding.seekbar.progress
                            player.seekTo(timeshiftPosition.toLong())
                            switchMode(AirMode.TIMESHIFT_REC)
                        }
                    }

                    AirMode.TIMESHIFT,
                    AirMode.TIMESHIFT_REC,
                        -> {
                        // Seeking close to the end returns to live

                        if (binding.seekbar.progress > player.getCurrentPosition() - 5000) {
                            switchMode(AirMode.AIR)
                            playerListener?.playLive(
                                currentChannel!!
                            )
                        } else {
                            player.seekTo(binding.seekbar.progress.toLong())

                        }
                    }

                    AirMode.FUTURE -> {
                        player.seekTo(binding.seekbar.progress.toLong())
                    }

                    AirMode.ARCHIVE -> {
                        player.seekTo(binding.seekbar.progress.toLong())
                    }
                }
            }
            // Clearing the flag lets updateProgress drive the seekbar again.
            controlsHidden = false


            // Restart hide timer
            seekCommitHandler.removeCallbacksAndMessages(null)
            seekCommitHandler.postDelayed(FragmentAction(this, 16), 1000)

            binding!!.let {
                // The seek-time label is hidden again after it was shown for the scrub.
                it.seekTime.alpha = 0f // Hide thumb again
            }

            scheduleAutoHide()
        }
    }


    /**
     * The seekbar and seek-time label are not in this list, so they stay visible while the rest
     * fade out during scrubbing.
     */
    fun setControlsAlpha(alpha: Float) {
        val binding = binding!!
        ViewUtils.applyDisabledAlpha(binding.previousChannel, alpha)
        ViewUtils.applyDisabledAlpha(binding.epg, alpha)
        ViewUtils.applyDisabledAlpha(binding.program, alpha)
        // A disabled next-channel button keeps the alpha 0 given by setViewEnabled instead of
        // coming back when the controls fade in.
        if (binding.nextChannel.isEnabled) {
            ViewUtils.applyDisabledAlpha(binding.nextChannel, alpha)
        }
        ViewUtils.applyDisabledAlpha(binding.search, alpha)
        ViewUtils.applyDisabledAlpha(binding.connection, alpha)
        ViewUtils.applyDisabledAlpha(binding.currentTime, alpha)
        ViewUtils.applyDisabledAlpha(binding.totalTime, alpha)
        ViewUtils.applyDisabledAlpha(binding.playbackType, alpha)
        ViewUtils.applyDisabledAlpha(binding.playbackTypeText, alpha)
        ViewUtils.applyDisabledAlpha(binding.skipPrevious, alpha)
        ViewUtils.applyDisabledAlpha(binding.fastRewind, alpha)
        ViewUtils.applyDisabledAlpha(binding.playPause, alpha)
        ViewUtils.applyDisabledAlpha(binding.fastForward, alpha)
        ViewUtils.applyDisabledAlpha(binding.skipNext, alpha)
        ViewUtils.applyDisabledAlpha(binding.audios, alpha)
        ViewUtils.applyDisabledAlpha(binding.settings, alpha)
        ViewUtils.applyDisabledAlpha(binding.favorite, alpha)
        ViewUtils.applyDisabledAlpha(binding.playbackSpeed, alpha)
        ViewUtils.applyDisabledAlpha(binding.info, alpha)
        ViewUtils.applyDisabledAlpha(binding.scale, alpha)
    }

    /**
     * Wall-clock time minus program start. For example, a start at 20:00 checked at 20:25 gives
     * 1,500,000 ms. The result can be negative before the start or larger than the duration after
     * the end.
     */
    fun getProgramElapsedMs(): Long {
        return if (currentProgram == null) 0L
        else Date().getTime() - currentProgram!!.getStart().getTime();
    }

    /**
     * The count is increased before the check, so the fifth press already uses the larger step:
     * presses 1 to 4 move 10 s, press 5 moves 15 s, presses 6 to 9 move 15 s, and press 10 moves
     * 20 s. Each call replaces the pending 500 ms task, so rapid presses keep pushing it back.
     */
    fun seekStep(forward: Boolean) {
        seekStepCount++
        if (seekStepCount >= 5) {
            seekStepMs = when (seekStepMs) {
                STEP_1 -> STEP_2
                STEP_2 -> STEP_3
                STEP_3 -> STEP_4
                STEP_4 -> STEP_5
                else -> STEP_5
            }
            seekStepCount = 0
        }

        seekRepeatHandler.removeCallbacksAndMessages(null)
        seekRepeatHandler.postDelayed(FragmentAction(this, 2), 500)
        binding!!.let {
            // Forward subtracts a negative step, so a bar at 60,000 with a 10,000 step goes to
            // 70,000, and backward goes to 50,000.
            seekTo(it.seekbar.progress - (if (forward) -seekStepMs else seekStepMs))
        }

    }

    /**
     * Clamps the target: a negative value becomes 0; a value above max becomes maxSeekPosition
     * when that lies in [1, max), or max otherwise; and a value within max but beyond a positive
     * maxSeekPosition becomes maxSeekPosition. For example, with max 3,600,000 and maxSeekPosition
     * 1,200,000, both 1,500,000 and 4,000,000 clamp to 1,200,000. With maxSeekPosition 0,
     * 1,500,000 is kept.
     */
    fun seekTo(position: Int) {
        val safePosition = if (position < 0) 0
        else if (position > binding!!.seekbar.max) (if (maxSeekPosition in 1L until binding!!.seekbar.max) maxSeekPosition.toInt() else binding!!.seekbar.max)
        else if (1L <= maxSeekPosition && maxSeekPosition < position) maxSeekPosition.toInt()
        else position

        binding!!.seekbar.progress = if (safePosition == 0) 0 else safePosition

        val s = safePosition / 1000
        val seconds = s % 60
        val minutes = (s / 60) % 60
        val hours = (s / 3600) % 24
        // Hours wrap at 24. For example, 3,725,000 ms shows as "01:02:05".
        binding!!.seekTime.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        // ➜ Move handle to actual seekbar knob position
        binding!!.seekTime.let { thumb ->
            val knobX = binding!!.seekbar.getKnobx() - (thumb.width / 2)
            val lp = thumb.layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = knobX // for horizontal SeekBar
            thumb.layoutParams = lp


        }
    }


    /**
     * Skips all work with no player, while scrubbing, when the underlying player is idle, or when
     * the player is not ready. Otherwise it sets the play/pause icon, fills max, progress,
     * secondary progress and maxSeekPosition for the mode, and then updates the time labels,
     * connection tint and scale button, and reports stats.
     */
    fun updateProgress() {
        val player = player ?: return
        if (controlsHidden) return

        val exoPlayer = player.player
        if (exoPlayer == null || exoPlayer.playbackState == Player.STATE_IDLE) return
        if (player.getPlaybackState() != STATE_READY) return

        updateAudioButtons()

        val isPlaying = player.isPlaying()
        binding!!.playPause.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)

        // Handle based on playback state
        if (currentProgram == null) {
            // Without a program, a max of 1 and progress 0 make the later zero check clear both
            // time labels.
            maxSeekPosition = 1L

            binding!!.seekbar.max = 1
            binding!!.seekbar.progress = 0
            binding!!.seekbar.secondaryProgress = 0
        } else {
            when (playbackState) {
                // For example, a 60-minute program that started 25 minutes ago gives max 3,600,000
                // and progress 1,500,000. The live point is also the seek limit, so the user can't
                // scrub past now.
                AirMode.AIR -> {
                    // Live broadcast mode - show real-time program progress
                    val totalDuration = currentProgram!!.getDuration()

                    // Configure seekbar
                    binding!!.seekbar.max = totalDuration.toInt()

                    // Calculate elapsed time from program start to now
                    val programElapsed = Date().getTime() - currentProgram!!.getStart().getTime()
                    binding!!.seekbar.progress = programElapsed.toInt()

                    // For live stream, buffered position is the live point
                    binding!!.seekbar.secondaryProgress = binding!!.seekbar.progress

                    // For live stream, allow seeking up to the live point
                    maxSeekPosition = binding!!.seekbar.progress.toLong()

                }

                AirMode.AIR_REC -> {
                    binding!!.seekbar.max = player.getCurrentPosition().toInt()
                    binding!!.seekbar.progress = player.getDuration().toInt()
                    val elapsed = getProgramElapsedMs()
                    binding!!.seekbar.secondaryProgress = elapsed.toInt()

                    maxSeekPosition = getProgramElapsedMs()
                    // If the bar is ahead of the wall-clock elapsed time, the player is changed to
                    // speed 3 and sent back to that elapsed point.
                    if (binding!!.seekbar.progress > elapsed) {
                        player.setPlaybackSpeed(3)
                        player.seekTo(elapsed)
                    }
                }

                // The secondary progress is how far the broadcast has reached, and the seek limit
                // is set there. Within 5 s of it, plain timeshift goes back to live and recorded
                // timeshift seeks to the edge as AIR_REC. For example, an edge of 1,500,000 and a
                // bar at 1,496,000 trigger the switch.
                AirMode.TIMESHIFT,
                AirMode.TIMESHIFT_REC,
                    -> {
                    // Timeshift mode - seekbar spans the program duration
                    val programDuration = currentProgram!!.getDuration()

                    binding!!.seekbar.max = programDuration.toInt()
                    binding!!.seekbar.secondaryProgress = (getProgramElapsedMs()).toInt()

                    binding!!.seekbar.progress = player.getDuration().toInt()

                    // Allow seeking up to the buffer position, not full program
                    maxSeekPosition = binding!!.seekbar.secondaryProgress.toLong()

                    // Check if we've reached the end of buffer
                    if (binding!!.seekbar.progress >= binding!!.seekbar.secondaryProgress - 5000) {
                        // If we've reached the buffer edge - return to live or continue recording at the edge
                        if (playbackState == AirMode.TIMESHIFT) {
                            // Switch back to live
                            playerListener?.playLive(
                                currentChannel!!
                            )
                            switchMode(AirMode.AIR)
                        } else {
                            // Continue real-time but at buffer edge
                            player.seekTo(binding!!.seekbar.secondaryProgress.toLong())
                            switchMode(AirMode.AIR_REC)
                        }
                    }
                }

                AirMode.FUTURE -> {
                    maxSeekPosition = player.getCurrentPosition()

                    binding!!.seekbar.max = currentProgram!!.getDuration().toInt()
                    binding!!.seekbar.progress = player.getDuration().toInt()

                    binding!!.seekbar.secondaryProgress = (Date().getTime()
                            - currentProgram!!.getStart().getTime()).toInt()
                    // Reaching the end of the program moves on to nextProgram.
                    if (binding!!.seekbar.progress >= binding!!.seekbar.max) switchToProgram()
                }

                AirMode.ARCHIVE -> {
                    // Archive mode - show full archive duration
                    maxSeekPosition = player.getCurrentPosition()
                    binding!!.seekbar.max = maxSeekPosition.toInt()
                    binding!!.seekbar.progress = (player.getDuration()).toInt()
                    binding!!.seekbar.secondaryProgress = player.getBufferedPosition().toInt()
                }
            }
        }
        // The snapshot is taken after the mode branch, so commitSeek and handlePlaybackEnd compare
        // against the values just shown.
        timeshiftPosition = binding!!.seekbar.progress
        // Zero progress clears both labels and returns, which skips the connection tint, the scale
        // check and the stats report.
        if (binding!!.seekbar.progress == 0) {
            binding!!.currentTime.text = ""
            binding!!.totalTime.text = ""
            return
        }

        val sec = binding!!.seekbar.progress / 1000
        val secs = sec % 60
        val mins = (sec / 60) % 60
        val hrs = (sec / 3600) % 24
        // The hours field is not padded. For example, 1,500,000 ms shows as "0:25:00".
        binding!!.currentTime.text = String.format("%01d:%02d:%02d", hrs, mins, secs)

        val s = binding!!.seekbar.max / 1000
        val seconds = s % 60
        val minutes = (s / 60) % 60
        val hours = (s / 3600) % 24
        binding!!.totalTime.text = String.format("%01d:%02d:%02d", hours, minutes, seconds)

        val sp = player.seekPosition
        val seekMillis = sp / 1000


        // The connection icon turns white when the player's seekPosition divided by 1000 is over
        // 5000, and takes the primary colour otherwise.
        binding!!.connection.setColorFilter(
            if (seekMillis > 5000) Color.WHITE
            else requireContext().getColor(R.color.colorPrimary)
        )

        // Scale is enabled only when the video and screen aspect ratios differ at two decimals.
        // For example, 1920×1080 on a 1920×1080 screen gives "1.78" for both, so scale is
        // disabled, while 4:3 video gives "1.33", so scale is enabled.
        player.videoSize?.let {
            val format = String.format(
                "%.2f", it.width.toFloat() / it.height
            )
            val format2 = String.format(
                "%.2f",
                resources.displayMetrics.widthPixels.toFloat() / resources.displayMetrics.heightPixels
            )
            setViewEnabled(binding!!.scale, !(format.equals(format2)), 0.5f)
        }
        playerListener?.activity?.reportPlaybackStats()
    }

    /**
     * The bar and knob always share one colour, green or grey or transparent, chosen in
     * updateChannelInfo.
     */
    fun setProgressColor(color: Int) {
        binding!!.seekbar.setProgressColor(color)
        binding!!.seekbar.setKnobColor(color)
    }

    /**
     * Each call cancels the pending knob task and reposts it, so the task runs one second after
     * the last call. The label fades in over 100 ms.
     */
    fun showKnob() {
        knobHideHandler.removeCallbacksAndMessages(null)
        binding!!.seekbar.setDrawKnob(true)


        // Show seek time with fade-in
        binding!!.seekTime.animate().alpha(1f).setDuration(100).start()

        knobHideHandler.postDelayed(FragmentAction(this, 1), 1000)
    }

    override fun onDestroyView() {
        // Handlers are cleared before binding is nulled, so no delayed action runs against views
        // that are gone.
        seekRepeatHandler.removeCallbacksAndMessages(null)
        seekCommitHandler.removeCallbacksAndMessages(null)
        autoHideHandler.removeCallbacksAndMessages(null)
        knobHideHandler.removeCallbacksAndMessages(null)

        // The channel is dropped with the view, so a new view needs currentChannel set again
        // before loadPrograms runs.
        currentChannel = null

        super.onDestroyView()

        this.binding = null
    }

    /**
     * Records the dismissal time that opens the 30-second focus-restore window, then passes the
     * event to the outside listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        lastDismissTime = System.currentTimeMillis()
        focusRestored = false
        dismissListener?.onDismiss(dialog)
    }

    /**
     * Always cancels first, so at most one auto-hide task is pending. When the fragment is not
     * added, the timer is only cancelled and not restarted.
     */
    fun scheduleAutoHide() {
        // Reset timer - cancel previous and schedule new one
        autoHideHandler.removeCallbacksAndMessages(null)
        if (!isAdded) return // Skip if fragment is not active

        autoHideHandler.postDelayed(FragmentAction(this, 0), 5_000L)
    }

    /**
     * Transport controls are made INVISIBLE instead of GONE so the layout keeps its shape. Down
     * from the seekbar goes to play/pause when enabled, otherwise to settings if that is enabled,
     * and otherwise to favorite.
     */
    fun setControlsEnabled(enabled: Boolean) {
        val binding = binding!!
        setViewEnabled(binding.skipPrevious, enabled, 0.5f)
        setViewEnabled(binding.fastRewind, enabled, 0.5f)
        setViewEnabled(binding.seekbar, enabled, 0.5f)
        setViewEnabled(binding.fastForward, enabled, 0.5f)
        setViewEnabled(binding.skipNext, enabled, 0.5f)
        binding.seekbar.nextFocusDownId =
            if (enabled) binding.playPause.id
            else if (binding.settings.isEnabled) binding.settings.id
            else binding.favorite.id
        setViewEnabled(binding.playPause, enabled, 0.5f)
        val visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding.skipPrevious.visibility = visibility
        binding.fastRewind.visibility = visibility
        binding.fastForward.visibility = visibility
        binding.skipNext.visibility = visibility
        binding.playPause.visibility = visibility
    }

    /**
     * Can run from the body-flow observer at any time, hence the null check on binding. For
     * example, a ready player with two audio tracks enables audios, while one track leaves it
     * disabled. Subtitles also need playWhenReady and more than one subtitle item, and they
     * control the settings button.
     */
    fun updateAudioButtons() {
        if (binding == null) return

        // Check current playback state from player
        val isPlaying = player?.getPlaybackState() == STATE_READY

        // Check if we have multiple subtitle tracks
        val hasMultipleSubtitles =
            player?.playWhenReady == true && (player?.drmSessionManager?.subtitleItems?.size
                ?: 0) > 1

        // Check if we have multiple audio tracks from ViewModel
        val channelInfo = getViewModel().getBodyFlow().value as ChannelInfo?
        val audioTracks = channelInfo?.getAudioTracks()?.size
        val hasMultipleAudios = (audioTracks ?: 0) > 1

        // Update button states based on current playback and track availability
        val shouldEnableAudios = isPlaying && hasMultipleAudios
        val shouldEnableSubtitles = isPlaying && hasMultipleSubtitles

        // Update button enabled states and visual appearance using helper
        setViewEnabled(binding!!.settings, shouldEnableSubtitles, 0.5f)
        setViewEnabled(binding!!.audios, shouldEnableAudios, 0.5f)
    }

    fun setFavoriteIcon(isFavorite: Boolean) {
        binding!!.favorite.setImageResource(
            if (isFavorite) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border
        )
    }

    /**
     * Picks what plays after the stream ends, in priority order. First, AIR_REC with a snapshot
     * above 10 s rewinds to 0 as TIMESHIFT_REC. Next, it restarts the current program in timeshift
     * at position 1. Otherwise it walks futureProgram: a program airing now goes live, an archived
     * one plays from the archive, and one with no archive is replaced by its previous program
     * before recursing. A null futureProgram ends the walk.
     */
    fun handlePlaybackEnd() {
        if (playbackState == AirMode.AIR_REC && timeshiftPosition > 10000) {
            player?.seekTo(0)
            switchMode(AirMode.TIMESHIFT_REC)
        } else {
            val player = player
            if (player != null && (
                        (player.getDuration() > 10000 && (playbackState == AirMode.TIMESHIFT || playbackState == AirMode.TIMESHIFT_REC)) ||
                                (playbackState == AirMode.AIR && currentChannel!!.isHasArchive() && currentProgram != null) ||
                                playbackState == AirMode.AIR_REC)
            ) {
                // Restart the current program from its beginning in timeshift
                playerListener?.playTimeshift(
                    currentProgram!!.getTimeshiftUrl()!!,
                    1, currentProgram!!.getId()
                )
                // switchMode rebuilds the UI, which also restarts auto-hide, before the early
                // return.
                switchMode(AirMode.TIMESHIFT)

                scheduleAutoHide()
                return
            }

            if (futureProgram?.isNow() == true) {
                // Transition to program - now live
                playerListener?.playLive(
                    currentChannel!!
                )
                // The id and the program are updated together so that updateChannelInfo, called
                // through switchMode, resolves the same program.
                currentProgramId = futureProgram!!.getId()

                currentProgram = futureProgram
                switchMode(AirMode.AIR)
            } else if (futureProgram?.isHasArchive() == true) {
                // Finished broadcast - switch to archive for this program

                playerListener?.playArchive(futureProgram!!)
                currentProgramId = futureProgram!!.getId()
                currentProgram = futureProgram
                switchMode(AirMode.ARCHIVE)
            } else if (futureProgram != null && futureProgram!!.isHasArchive() == false) {
                // Each recursion moves futureProgram back one entry through the view model. The
                // walk stops at a program that is live or archived, or when the view model returns
                // null.
                futureProgram = getViewModel().getPreviousProgram(futureProgram, currentChannel)
                handlePlaybackEnd()
            }
        }

        scheduleAutoHide()
    }

    /**
     * Moves forward to nextProgram. A null nextProgram does nothing, not even an auto-hide
     * restart. For a program airing now it does not set currentProgram, because updateChannelInfo
     * in AIR mode asks the view model for the current program. For a program with no archive it
     * moves nextProgram forward and recurses.
     */
    fun switchToProgram() {

        if (nextProgram == null) return

        if (nextProgram!!.isNow()) {

            playerListener?.playLive(currentChannel!!)
            binding!!.playPause.requestFocus()
            switchMode(AirMode.AIR)
            return
        }
        if (nextProgram!!.isHasArchive() == true) {
            playerListener?.playArchive(nextProgram!!)
            currentProgramId = nextProgram!!.getId()
            currentProgram = nextProgram
            switchMode(AirMode.ARCHIVE)
            return
        }
        if (nextProgram!!.isHasArchive() == false) {
            nextProgram = getViewModel().getNextProgram(nextProgram, currentChannel)
            this.switchToProgram()
            return
        }
        scheduleAutoHide()

    }

    /**
     * playbackState must be set before updateChannelInfo runs, because that method picks the
     * program and enables buttons based on the mode. The activity's streamType is kept equal to
     * the mode.
     */
    fun switchMode(
        newMode: AirMode
    ) {
        playbackState = newMode
        playerListener?.activity?.streamType = newMode

        updatePlaybackButton()

        updateChannelInfo()
    }

}
