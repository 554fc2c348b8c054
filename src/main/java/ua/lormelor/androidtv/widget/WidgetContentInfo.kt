/*
 * Shows an info panel for the item that currently has focus: a banner, a channel, a video or a
 * collection. The constructor inflates the layout and gathers the needed children into a binding.
 * bindContent then picks which child areas to show from the runtime type of the data. For banners,
 * and for videos when the user is subscribed, it calls updateBannerButton, which sets the watch
 * button's label and play icon from the banner and the user's subscription state. setFocused swaps
 * the watch button between a lazily built focused drawable and the fixed unfocused one, setMargin
 * shifts the three left-aligned blocks together, and setOnClick attaches the button's handler.
 */
package ua.lormelor.androidtv.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import java.util.ArrayList
import java.util.Collections
import java.util.Date

import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video

import unnamed.AppInfo
import unnamed.AppUtils2
import unnamed.WidgetContentInfoBinding
import unnamed.CategoryViewModel
import unnamed.ColorPalette
import unnamed.Logger3
import unnamed.StartupController
import kotlin.Pair as VideoDimensions
import androidx.viewbinding.ViewBindings as ViewFinder
import org.ocpsoft.prettytime.PrettyTime as TimeScale
import org.ocpsoft.prettytime.impl.DurationImpl as ScaleResult

class WidgetContentInfo(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated into this view first so the lookups below can find its children. A
     * missing ID throws NullPointerException naming the resource, which fails construction. The
     * channel icon and the two guidelines are only checked for presence and are not kept in the
     * binding.
     */
    val views: WidgetContentInfoBinding = run {
        inflate(context, R.layout.widget_content_info, this)
        fun requireChild(id: Int): View = ViewFinder.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        requireChild(R.id.ci_channel_icon) as ImageView
        val collectionTitle = requireChild(R.id.ci_collection_title) as TextView
        requireChild(R.id.ci_gl_hor_18) as Guideline
        requireChild(R.id.ci_gl_hor_watch) as Guideline
        val gradientInfo = requireChild(R.id.ci_gradient_info)
        val programInfo = requireChild(R.id.ci_program_info) as WidgetProgramInfo
        val videoDescription = requireChild(R.id.ci_video_description) as WidgetVideoDescription
        val watch = requireChild(R.id.ci_watch) as LinearLayout
        val playIcon = requireChild(R.id.ci_watch_play) as ImageView
        val watchText = requireChild(R.id.ci_watch_text) as TextView
        WidgetContentInfoBinding(
            this,
            collectionTitle,
            gradientInfo,
            programInfo,
            videoDescription,
            watch,
            playIcon,
            watchText
        )
    }
    /**
     * Null until the first focused call to setFocused builds it, then reused on every later focus.
     */
    var focusedDrawable: LayerDrawable? = null
    /**
     * A rounded rectangle in the button color, used as the watch button's initial background and
     * whenever it is not focused.
     */
    val unfocusedBackground: GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = context.resources.getDimension(R.dimen.tab_radius)
        setColor(context.resources.getColor(R.color.colorButton))
    }

    init {
        views.watch.background = unfocusedBackground
    }

    /**
     * Requires the unwrapped activity to be a MainActivity, otherwise the cast throws
     * ClassCastException.
     */
    private fun getMainViewModel(): CategoryViewModel
        = (AppUtils2.unwrapActivity(context) as Activity as MainActivity).userViewModel

    /**
     * Null hides the whole panel and returns early; any other value makes the panel visible and
     * then chooses content areas by type. hasActiveSubscription is read only in the Video branch.
     */
    fun bindContent(data: Any?, hasActiveSubscription: Boolean) {
        Logger3.d()

        val ru = views
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        when (data) {
            is TopBanner -> {
                Logger3.d()
                ru.videoDescription.visibility = View.GONE
                ru.programInfo.visibility = View.VISIBLE

                var showProgramDetails = false
                val pi = ru.programInfo
                val timeFormat = pi.timeFormat
                val pi_ru = pi.views
                // Banners of type 2 are shown like a program with a start–stop range and either an
                // on-air marker or a relative time until the start; other banner types show only a
                // title.
                if (data.type == 2) {
                    val titleText = pi_ru.title
                    val timeContainer = pi_ru.timeContainer
                    val statusText = pi_ru.time
                    val onAirIcon = pi_ru.redDot
                    titleText.text = data.title
                    pi_ru.currentTimeLine.text =
                        timeFormat.format(data.start) + " – " + timeFormat.format(data.stop)

                    val tsHelper = TimeScale()
                    val now = System.currentTimeMillis()
                    showProgramDetails = true
                    pi.showDetails()

                    // A banner counts as on air only strictly between start and stop; both must be
                    // non-null here or the !! operators throw. While it is on air, the time
                    // container is fixed at 86 dp.
                    if (data.start!!.time < now && data.stop!!.time > now) {
                        onAirIcon.visibility = View.VISIBLE
                        statusText.text = pi.resources.getString(R.string.on_air)
                        val lp = timeContainer.layoutParams
                        lp.width = AppUtils2.dpToPx(86)
                        timeContainer.layoutParams = lp
                    } else {
                        onAirIcon.visibility = View.GONE
                        val start = data.start
                        val date = start ?: Date()
                        // Positive when the start is still ahead, negative when it has passed; the
                        // sign is carried into the quantity below.
                        val diff = date.time - Date().time
                        val absDiff = kotlin.math.abs(diff)
                        // The steps are sorted once by length and kept unmodifiable.
                        val steps = tsHelper.units
                        val result = ScaleResult()
                        // Pick the first step whose range covers the time until the start (the last step always fits)
                        var index = 0
                        while (index < steps.size) {
                            val step = steps[index]
                            val stepMillis = kotlin.math.abs(step.millisPerUnit)
                            val maxQuantity = kotlin.math.abs(step.maxQuantity.toLong())
                            val isLast = index == steps.size - 1
                            // A step with maxQuantity 0 takes its limit from how many of it fit
                            // into the next step. For example, a minute step followed by an hour
                            // step gets a limit of 3,600,000 / 60,000 = 60, so a 90-minute gap of
                            // 5,400,000 ms moves on to the hour step.
                            val limit = if (0L == maxQuantity && !isLast) steps[index + 1].millisPerUnit / step.millisPerUnit else maxQuantity
                            if (limit * stepMillis <= absDiff && !isLast) {
                                index++
                                continue
                            }
                            result.unit = step
                            // A gap shorter than one unit of the chosen step is reported as ±1
                            // with no remainder. Otherwise quantity is the whole number of units
                            // and delta is the signed remainder; for example, 5,400,000 ms with an
                            // hour step gives quantity 1 and delta 1,800,000.
                            if (stepMillis > absDiff) {
                                result.quantity = if (0L > diff) -1L else 1L
                                result.delta = 0L
                            } else {
                                result.quantity = diff / stepMillis
                                result.delta = diff - result.quantity * stepMillis
                            }
                            break
                        }
                        val resultStep = result.unit
                        // The status text comes from the PrettyTime formatter held for the chosen
                        // unit.
                        val formatter = if (resultStep != null && tsHelper.getFormat(resultStep) != null) tsHelper.getFormat(resultStep) else null
                        statusText.text = formatter!!.decorate(result, formatter.format(result))
                        val lp = timeContainer.layoutParams
                        // Unlike the fixed on-air width, the container wraps to the relative-time
                        // text, whose length varies.
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        timeContainer.layoutParams = lp
                    }
                } else {
                    val timeContainer = pi_ru.timeContainer
                    val titleText = pi_ru.title
                    timeContainer.visibility = View.GONE
                    pi_ru.currentTimeLine.visibility = View.GONE
                    // An empty title hides the details block, and the gradient then fades out
                    // below.
                    if (data.title.length > 0) {
                        showProgramDetails = true
                        pi.showDetails()
                        titleText.visibility = View.VISIBLE
                        titleText.text = data.title
                    } else {
                        pi.hideDetails()
                    }
                }

                // Runs for every banner whichever type branch was taken, so the label always
                // reflects the banner's action and type.
                updateBannerButton(data)
                ru.watch.visibility = View.VISIBLE

                // The gradient behind the text is faded in only when details were filled in.
                if (showProgramDetails)
                    AppUtils2.fadeIn(ru.gradientInfo, 250)
                else
                    AppUtils2.fadeOutDefault(ru.gradientInfo, null, 3)

                ru.collectionTitle.visibility = View.GONE
            }
            else -> when (data) {
                is Channel -> {
                    Logger3.d()
                    ru.videoDescription.visibility = View.GONE
                    // Channels fill the program block from the channel itself and never show a
                    // watch button.
                    ru.programInfo.setChannel(data)
                    ru.programInfo.visibility = View.VISIBLE
                    ru.videoDescription.visibility = View.GONE
                    ru.watch.visibility = View.GONE
                    AppUtils2.fadeIn(ru.gradientInfo, 250)
                    ru.collectionTitle.visibility = View.GONE
                }
                is Video -> {
                    Logger3.d()
                    ru.videoDescription.setVideo(data)
                    ru.programInfo.visibility = View.GONE
                    ru.videoDescription.visibility = View.VISIBLE
                    // With a subscription, updateBannerButton(null) skips the banner rule and
                    // labels the button from the user's state alone.
                    if (hasActiveSubscription) {
                        ru.watch.visibility = View.VISIBLE
                        updateBannerButton(null)
                    } else {
                        ru.watch.visibility = View.GONE
                    }
                    AppUtils2.fadeIn(ru.gradientInfo, 250)
                    ru.collectionTitle.visibility = View.GONE
                }
                is CollectionCollection -> {
                    Logger3.d()
                    ru.programInfo.visibility = View.GONE
                    ru.videoDescription.visibility = View.GONE
                    ru.watch.visibility = View.GONE
                    AppUtils2.fadeIn(ru.gradientInfo, 250)
                    ru.collectionTitle.visibility = View.VISIBLE
                    ru.collectionTitle.text = data.title
                }
                else -> {
                    // Unknown types hide every content area but leave the panel visible and the
                    // gradient unchanged.
                    ru.collectionTitle.visibility = View.GONE
                    ru.programInfo.visibility = View.GONE
                    ru.videoDescription.visibility = View.GONE
                    ru.watch.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The first matching rule wins. A banner whose action starts with one of the listed prefixes,
     * or whose type is 0, gets the go label. Otherwise a null user gets seven_days_free, then an
     * unsubscribed user gets the watch-from-one label if the plan store reports a full discount,
     * or the by-subscription label if not. Only a subscribed user gets the plain watch label and
     * the play icon.
     */
    fun updateBannerButton(bannerData: TopBanner?) {
        Logger3.d()

        val user = getMainViewModel().getUser()
        val startup = getMainViewModel().repository
        val hasFullDiscount = startup.planStore.hasFullDiscount

        // The false argument makes the prefix match case-sensitive, and a null banner never
        // matches.
        val isTypeDeeplink = bannerData != null &&
            listOf("https://streaming.example/", "plans", "auth", "vod/collection", "promocode",
                "offers", "promotions", "invite")
                .any { prefix -> bannerData.action.startsWith(prefix, false) }

        // The first value holds the string resource for the label, and the second says whether the
        // play icon is shown.
        val result: VideoDimensions<Int, Boolean>
        if (bannerData != null && (isTypeDeeplink || bannerData.type == 0)) {
            Logger3.d()
            result = VideoDimensions(ua.lormelor.common.R.string.button_banner_go, false)
        } else if (user == null) {
            Logger3.d()
            result = VideoDimensions(ua.lormelor.common.R.string.seven_days_free, false)
        } else if (hasFullDiscount && !user.hasActiveSubscription()) {
            Logger3.d()
            result = VideoDimensions(ua.lormelor.common.R.string.button_watch_from_one, false)
        } else if (!user.hasActiveSubscription()) {
            Logger3.d()
            result = VideoDimensions(ua.lormelor.common.R.string.button_by_subscription, false)
        } else {
            Logger3.d()
            result = VideoDimensions(ua.lormelor.common.R.string.button_watch, true)
        }

        views.watchText.setText(result.first)
        views.playIcon.visibility = if (!result.second) View.GONE else View.VISIBLE
    }

    /**
     * Gaining focus applies the accent background and brand text color to the label and icon.
     * Losing focus restores the secondary color and also fades out the gradient that bindContent
     * may have faded in.
     */
    fun setFocused(focused: Boolean) {
        Logger3.d()
        val ru = views
        val bg: Drawable? = if (focused) {
            if (focusedDrawable == null) {
                focusedDrawable = AppInfo.createTabBackground(ColorPalette.accentColor, context)
            }
            ru.watchText.setTextColor(ColorPalette.brandTextColor)
            ru.playIcon.setColorFilter(ColorPalette.brandTextColor)
            focusedDrawable
        } else {
            ru.watchText.setTextColor(context.resources.getColor(R.color.colorTextSecondary))
            ru.playIcon.setColorFilter(context.resources.getColor(R.color.colorTextSecondary))
            unfocusedBackground
        }
        ru.watch.background = bg
        if (!focused) {
            AppUtils2.fadeOutDefault(ru.gradientInfo, null, 3)
        }
    }

    /**
     * Shifts the program block, video description and watch button by one shared left margin, the
     * given value plus epg_start_line. For example, a margin of 40 with a 24 px dimension gives
     * 64.
     */
    fun setMargin(margin: Int) {
        Logger3.d()
        val offset = margin + resources.getDimension(R.dimen.epg_start_line).toInt()
        val marginLayoutParams = views.programInfo.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.leftMargin = offset
        views.programInfo.layoutParams = marginLayoutParams

        val marginLayoutParams2 = views.videoDescription.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams2.leftMargin = offset
        views.videoDescription.layoutParams = marginLayoutParams2

        val marginLayoutParams3 = views.watch.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams3.leftMargin = offset
        views.watch.layoutParams = marginLayoutParams3
    }

    /**
     * The watch button is made unfocusable, so its look is driven by setFocused calls rather than
     * by its own focus state.
     */
    fun setOnClick(callback: View.OnClickListener) {
        views.watch.setOnClickListener(callback)
        views.watch.isFocusable = false
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
