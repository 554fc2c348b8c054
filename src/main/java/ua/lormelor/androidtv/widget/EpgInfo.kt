/*
 * Shows a fading info panel for whatever setData receives. A TopBanner is routed by its type and
 * action to one of three layouts: a VOD layout, an EPG layout with current and next programme, or
 * a bare watch button. A Channel shows its current and next programme instead. The view's
 * visibility doubles as state: show and hideWithAnimation return early when the panel is already
 * in the target state. An update of a visible panel fades it out, rebinds in the fade-out's end
 * callback, then fades it back in. currentData holds the last item so a repeated equal value does
 * nothing, and every hide clears it.
 */
package ua.lormelor.androidtv.widget

import B3.I
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import databinding.EpgInfoBinding
import formatting.RelativeTimeFormatter
import logging.DebugLog
import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.viewmodels.MainViewModel
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.viewmodels.TvViewModel
import utils.BrandBackgroundFactory
import utils.dpToPx
import utils.goneView
import utils.showView
import utils.unwrapSafe

class EpgInfo(context: Context, attrs: AttributeSet?) : BaseInfoView(context, attrs) {
    private companion object

    private val binding = EpgInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Formats times according to the device's 12/24-hour setting.
     */
    private val timeFormat = android.text.format.DateFormat.getTimeFormat(context)
    /**
     * Last item given to setData, or the banner last bound; compared with == so an equal banner or
     * channel is not rebound, and reset to null whenever the panel hides.
     */
    private var currentData: Any? = null

    init {
        // Starts hidden, so the first setData with content fades it in through show.
        this.visibility = GONE
    }

    /**
     * Picks a layout from type and action. Type 1 with a vod or catchup action shows the VOD group
     * with vodWatch, and type 1 with play shows the regular watch button. Type 2 shows the EPG
     * views and binds the banner. Any other banner shows only the watch button, or hides the panel
     * when it has no button text.
     */
    private fun setBanner(topBanner: TopBanner?) {
        DebugLog.log("setBanner ${topBanner?.type} ${topBanner?.action}")
        // Type 1 banners that lead to VOD, catch-up or playback use the VOD layout
        if (topBanner != null && topBanner.type == 1 && (topBanner.action.I("vod") || topBanner.action.I("catchup") || topBanner.action.I("play"))) {
            DebugLog.log("VOD banner")
            hideEpgViews()
            binding.groupVod.showView()
            if (topBanner.action.I("vod") || topBanner.action.I("catchup")) {
                binding.watch.goneView()
                binding.vodWatch.showView()
                updateVodButtonText(topBanner)
                show()
                return
            }
            binding.vodWatch.goneView()
            binding.watch.showView()
            updateButtonText(topBanner)
            show()
            return
        }
        binding.groupVod.goneView()
        binding.vodWatch.goneView()
        updateButtonText(topBanner)

        if (topBanner != null && topBanner.type == 2) {
            showEpgViews()
            binding.watch.showView()
            binding.vodWatch.goneView()
            // A visible panel is refreshed with a fade-out and fade-in; a hidden one is bound
            // first and then faded in.
            if (visibility == VISIBLE) {
                updateBannerAnimated(topBanner)
            } else {
                bindBanner(topBanner)
                show()
            }
        } else {
            DebugLog.log("banner without epg")
            // A non-EPG banner without button text has nothing to show, so the panel hides.
            if (topBanner?.button.isNullOrEmpty()) {
                hideWithAnimation()
            } else {
                hideEpgViews()
                binding.watch.showView()
                binding.watchPlay.goneView()
                show()
            }
        }
    }

    private fun loadChannelIcon(url: String?) {
        // A null URL leaves whatever icon was loaded before.
        if (url == null) return
        Glide.with(context).load(url).f(d1.a_2.a).c().into(binding.channelIcon)
    }

    private fun updateButtonText(topBanner: TopBanner?) {
        DebugLog.log("topBanner: action ${topBanner?.action}, ${topBanner?.button}")
        // The default label depends on playback: nothing playing gives action_play, an active
        // player gives go_to_channel, otherwise current_channel. A non-empty button text from the
        // banner overrides all three.
        if (topBanner?.button.isNullOrEmpty()) {
            if (tvViewModel.playingChannel() == null) {
                binding.watchText.setText(R.string.action_play)
            } else if (mainViewModel.isPlayerActive()) {
                binding.watchText.setText(R.string.go_to_channel)
            } else {
                binding.watchText.setText(R.string.current_channel)
            }
        } else {
            binding.watchText.text = topBanner?.button
        }
        // The play icon appears only when a channel is playing but the player is not active.
        if (tvViewModel.playingChannel() == null || mainViewModel.isPlayerActive()) {
            binding.watchPlay.goneView()
        } else {
            binding.watchPlay.showView()
        }
    }

    /**
     * Same rules as updateButtonText, but keyed on the playing VOD item and applied to the VOD
     * button views.
     */
    private fun updateVodButtonText(topBanner: TopBanner?) {
        if (topBanner?.button.isNullOrEmpty()) {
            if (mainViewModel.playingVod() == null) {
                binding.vodWatchText.setText(R.string.action_play)
            } else if (mainViewModel.isPlayerActive()) {
                binding.vodWatchText.setText(R.string.go_to_channel)
            } else {
                binding.vodWatchText.setText(R.string.current_channel)
            }
        } else {
            binding.vodWatchText.text = topBanner?.button
        }
        if (mainViewModel.playingVod() == null || mainViewModel.isPlayerActive()) {
            binding.vodWatchPlay.goneView()
        } else {
            binding.vodWatchPlay.showView()
        }
    }

    private fun hideEpgViews() {
        binding.groupNext.goneView()
        binding.groupCurrent.goneView()
        binding.line.goneView()
        binding.channelIcon.goneView()
    }

    private fun showEpgViews() {
        binding.groupNext.showView()
        binding.groupCurrent.showView()
        binding.line.showView()
        binding.channelIcon.showView()
        // Unlike hideEpgViews, this also touches groupVod, showing it.
        binding.groupVod.showView()
    }

    private fun bindBanner(topBanner: TopBanner) {
        // Set here as well because the animated path calls this after hideWithAnimation has
        // cleared currentData.
        currentData = topBanner
        binding.watch.visibility = VISIBLE
        binding.groupCurrent.visibility = VISIBLE

        val channel = tvViewModel.channelById(topBanner.channelId)
        binding.currentTitle.text = "${channel?.name}: ${topBanner.title}"
        val start = timeFormat.format(topBanner.start)
        val stop = timeFormat.format(topBanner.stop)
        binding.currentTime.text = "$start - $stop"
        loadChannelIcon(channel?.image)

        val relTimeJob = RelativeTimeFormatter()
        val now = System.currentTimeMillis()
        // Live only strictly between start and stop: a 10:00–11:00 programme is live at 10:30 but
        // not at exactly 10:00. Live uses a fixed 86dp time box and shows the next programme.
        // Otherwise the box wraps a relative start time and the next group is hidden.
        if (topBanner.start.time < now && topBanner.stop.time > now) {
            binding.liveIndicator.visibility = VISIBLE
            binding.timeContainer.visibility = VISIBLE
            binding.timeLabel.text = resources.getString(R.string.live)
            binding.timeContainer.updateLayoutParams { width = dpToPx(86) }

            val program = tvViewModel.nextProgram(channel)
            if (program != null && program.title.isNotEmpty()) {
                binding.groupNext.visibility = VISIBLE
                binding.nextTitle.text = program.title
                binding.nextTime.text = "${timeFormat.format(program.start)} - ${timeFormat.format(program.stop)}"
            } else {
                binding.groupNext.visibility = GONE
            }
        } else {
            binding.liveIndicator.visibility = GONE
            binding.groupNext.visibility = GONE
            binding.timeLabel.text = relTimeJob.format(topBanner.start)
            binding.timeContainer.updateLayoutParams { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }

    private fun updateBannerAnimated(topBanner: TopBanner) {
        DebugLog.log("updateBannerWithAtimation")
        // Fade out, then rebind and fade back in
        hideWithAnimation {
            bindBanner(topBanner)
            show()
        }
    }

    private fun show() {
        // The early return keeps a visible panel from restarting its fade-in.
        if (this.visibility == VISIBLE) return
        DebugLog.log("show")
        this.visibility = VISIBLE
        val anim = AlphaAnimation(0f, 1f)
        anim.duration = 100
        this.startAnimation(anim)
    }

    /**
     * Marks the panel live without checking programme times, and hides the current or next group
     * when that programme is missing or has an empty title.
     */
    private fun bindChannel(channel: Channel) {
        DebugLog.log("updateChannel")

        binding.timeLabel.text = resources.getString(R.string.live)
        binding.liveIndicator.visibility = VISIBLE

        val nowProgram = tvViewModel.currentProgram(channel)
        if (nowProgram != null && nowProgram.title.isNotEmpty()) {
            binding.groupCurrent.visibility = VISIBLE
            binding.currentTitle.text = "${channel.name}: ${nowProgram.title}"
            val start = timeFormat.format(nowProgram.start)
            val stop = timeFormat.format(nowProgram.stop)
            binding.currentTime.text = "$start - $stop"
        } else {
            binding.groupCurrent.visibility = GONE
        }

        val nextProgram = tvViewModel.nextProgram(channel)
        if (nextProgram != null && nextProgram.title.isNotEmpty()) {
            binding.groupNext.visibility = VISIBLE
            binding.nextTitle.text = nextProgram.title
            binding.nextTime.text = "${timeFormat.format(nextProgram.start)} - ${timeFormat.format(nextProgram.stop)}"
        } else {
            binding.groupNext.visibility = GONE
        }

        loadChannelIcon(channel.image)
    }

    private fun updateChannelAnimated(channel: Channel) {
        DebugLog.log("updateChannelWithAnimation")
        hideWithAnimation {
            bindChannel(channel)
            show()
        }
    }

    private val mainViewModel: MainViewModel
        get() {
            // Resolved on every access by casting the unwrapped context to MainActivity; the cast
            // throws ClassCastException if the view is hosted in another activity.
            val activity = context.unwrapSafe()
            return (activity as MainActivity).mainViewModel
        }

    private val tvViewModel: TvViewModel
        get() {
            val activity = context.unwrapSafe()
            return (activity as MainActivity).tvViewModel
        }

    fun setData(data: Any?) {
        DebugLog.log("setData")
        if (data == null) {
            // Null hides the panel, which through hideWithAnimation also clears currentData.
            this.hideWithAnimation()
            return
        }
        // Equal data is ignored, so repeated updates with the same item cause no flicker.
        if (data == currentData) {
            return
        }
        currentData = data

        if (data is TopBanner) {
            setBanner(data)
        } else if (data is Channel) {
            setChannel(data)
        } else {
            DebugLog.log("else")
            binding.groupVod.goneView()
            this.hideWithAnimation()
        }
    }

    private fun setChannel(channel: Channel) {
        DebugLog.log("setChannel")
        binding.groupVod.goneView()

        if (this.visibility == VISIBLE) {
            updateChannelAnimated(channel)
        } else {
            bindChannel(channel)
            show()
        }
        // INVISIBLE rather than GONE hides the watch button for channels while keeping its space
        // in the layout.
        binding.watch.visibility = INVISIBLE
    }

    private fun hideWithAnimation(
        onEnd: (() -> Unit)? = null
    ) {
        // When already hidden it returns without invoking onEnd, so the animated updates only pass
        // a callback while the panel is visible.
        if (this.visibility == GONE) return
        DebugLog.log("hide")
        val anim = AlphaAnimation(1f, 0f)
        anim.duration = 100
        anim.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        onEnd?.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                }
        )
        // GONE is set before the fade starts, so later visibility checks treat the panel as hidden
        // at once; onEnd runs when the 100 ms animation ends.
        this.visibility = GONE
        this.startAnimation(anim)

        // Clearing currentData lets the same item be shown again after a hide.
        currentData = null
    }

    fun setBrandColor(color: Int?) {
        // A null color keeps the existing watch button background.
        color?.let {
            binding.watch.background = BrandBackgroundFactory.createBackground(it, context)
        }
    }
}
