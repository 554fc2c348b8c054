/*
 * Card view for one video tile, with an optional number column beside the card. The init block
 * inflates the card layout and gathers its child views into a binding; bind then fills them from a
 * Video, or shows a shimmering stub when the video id is -1. applyDimensions must run first to set
 * the pixel sizes; until then cardWidth is 0 and updateWidth leaves the root width alone. The root
 * width is cardWidth, or cardWidth plus numberWidth while the number is visible. If onLayout finds
 * less room than that, the number is hidden, and no code here shows it again.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import com.facebook.shimmer.ShimmerFrameLayout

import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.SeekBar
import ua.lormelor.common.models.vod.Video

abstract class VideoCardView(context: Context) : FrameLayout(context) {
    val binding: VideoCardBinding
    /**
     * Set only for real videos; binding a stub leaves the previous value in place.
     */
    var video: Video? = null
        private set
    /**
     * Starts true and is cleared only in onLayout, never reset here.
     */
    private var showNumber = true
    /**
     * The three sizes are pixels resolved from dimension resources in applyDimensions, and are 0
     * before that call.
     */
    private var cardWidth = 0
    private var cardHeight = 0
    private var numberWidth = 0
    /**
     * A radial gradient from the accent color to transparent, with its center past the
     * bottom-right corner; it fills the image for stubs and serves as the load placeholder for
     * real videos.
     */
    private val gradient = GradientDrawable(GradientDrawable.Orientation.BR_TL, intArrayOf(ColorPalette.accentColor, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT)).apply {
        gradientType = GradientDrawable.RADIAL_GRADIENT
        gradientRadius = AppUtils2.dpToPx(300).toFloat()
        setGradientCenter(1f, 1.3f)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.card_video, this, false)
        addView(view)

        // Every view of the layout is required; a missing one is reported by its resource name
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val card = requireView<CardView>(R.id.card)
        val container = requireView<FrameLayout>(R.id.container)
        val content = requireView<LinearLayout>(R.id.content)
        val delivery = requireView<TextView>(R.id.delivery)
        val genre = requireView<TextView>(R.id.genre)
        val image = requireView<ImageView>(R.id.image)
        val inRecord = requireView<TextView>(R.id.in_record)
        val logoPlaceholder = requireView<ImageView>(R.id.logo_placeholder)
        val number = requireView<TextView>(R.id.number)
        val numberContainer = requireView<FrameLayout>(R.id.number_container)
        val placeholder = requireView<FrameLayout>(R.id.placeholder)
        val seekbar = requireView<SeekBar>(R.id.seekbar)
        val shimmerLayout = requireView<ShimmerFrameLayout>(R.id.shimmer_layout)
        // Subtitle is looked up only to require it; it is not in the binding, and bind finds it
        // again by id.
        requireView<TextView>(R.id.subtitle)
        val title = requireView<TextView>(R.id.title)
        val videoLabel = requireView<TextView>(R.id.video_label)
        binding = VideoCardBinding(
            card,
            container,
            content,
            delivery,
            genre,
            image,
            inRecord,
            logoPlaceholder,
            number,
            numberContainer,
            placeholder,
            seekbar,
            shimmerLayout,
            title,
            videoLabel
        )

        tag = context.getString(R.string.tag_video_card)
    }

    private fun setNumber(video: Video) {
        // A null numbered value becomes -1 and hides the number, as do a stub id of -1 and a
        // cleared showNumber.
        val n = video.numbered ?: -1
        if (!showNumber || n < 0 || video.id == -1L) {
           binding.numberContainer.visibility = View.GONE
        } else {
            binding.number.text = n.toString()

            // shift the number depending on how many digits it has
            var k = 0f
            if (binding.number.text.length > 1)
                k = 0.245f - 0.158f
            else
                k = -0.043f
            binding.number.translationX = k * binding.number.textSize

            binding.numberContainer.visibility = View.VISIBLE
        }

        // Re-applies the root width, since the number's visibility may have just changed.
        updateWidth()
    }

    fun updateWidth() {
        if (cardWidth > 0) {
            // Returns quietly while the view has no layout params yet; with cardWidth 300 and
            // numberWidth 80 the root becomes 380 wide when the number shows.
            val p = this.layoutParams ?: return
            p.width = if (binding.numberContainer.visibility == View.VISIBLE) cardWidth + numberWidth else cardWidth
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = p
        }
    }

    /**
     * All four arguments are resource ids, not pixel values.
     */
    fun applyDimensions(cardW: Int, cardH: Int, numW: Int, numberTextSize: Int) {
        cardWidth = resources.getDimensionPixelSize(cardW)
        cardHeight = resources.getDimensionPixelSize(cardH)
        numberWidth = resources.getDimensionPixelSize(numW)
        // The number container is widened by the overlap and pulled under the card by a negative
        // end margin, and the number gets the same end padding so its digits stay clear of the
        // covered strip; with numberWidth 80 and overlap 20 the container is 100 wide with margin
        // -20.
        val overlap = resources.getDimensionPixelSize(R.dimen.video_card_number_overlap)

        binding.number.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.number.resources.getDimension(numberTextSize))
        binding.number.setPaddingRelative(0, 0, overlap, 0)

        val numLp = binding.numberContainer.layoutParams as ViewGroup.MarginLayoutParams
        numLp.width = numberWidth + overlap
        numLp.height = cardHeight
        numLp.marginEnd = -overlap
        binding.numberContainer.layoutParams = numLp

        val contentLp = binding.content.layoutParams as ViewGroup.LayoutParams
        contentLp.width = cardWidth
        binding.content.layoutParams = contentLp

        val cardLp = binding.card.layoutParams as ViewGroup.LayoutParams
        cardLp.width = cardWidth
        cardLp.height = cardHeight
        binding.card.layoutParams = cardLp

        // Before attachment the root may have no layout params, so the width update waits for
        // attach; the listener is never removed and runs on each attach.
        if (isAttachedToWindow) {
            updateWidth()
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    updateWidth()
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * A real bound video's number is hidden for good when the laid-out width is short of the card
     * plus the number, for example 350 against 300 + 80. The change is posted so it happens after
     * the current layout pass rather than inside it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (showNumber && binding.numberContainer.visibility == View.VISIBLE) {
            val width = right - left
            if (cardWidth > 0 && width < cardWidth + numberWidth) {
                showNumber = false
                post {
                    binding.numberContainer.visibility = View.GONE
                    updateWidth()
                }
            }
        }
    }

    /**
     * hideDelivery shows the title and genre with start-aligned delivery text, or hides both and
     * centers the delivery text; showDelivery and period gate the two kinds of delivery text.
     */
    fun bind(v: Video, hideDelivery: Boolean, showDelivery: Boolean, period: Boolean) {
        setNumber(v)

        binding.logoPlaceholder.visibility = View.VISIBLE
        binding.logoPlaceholder.setImageResource(R.drawable.image_logo_placeholder)

        // An id of -1 marks a stub card: it is not focusable, shimmers and shows only the
        // gradient.
        if (v.id == -1L) {
            isFocusable = false
            isFocusableInTouchMode = false

            binding.shimmerLayout.visibility = View.VISIBLE
            binding.image.setImageDrawable(gradient)
            binding.container.visibility = View.GONE
            binding.placeholder.visibility = View.VISIBLE

            binding.shimmerLayout.startShimmer()
        } else {
            video = v
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            isFocusable = true
            isFocusableInTouchMode = true
            if (hideDelivery) {
                binding.title.text = v.title
                binding.genre.text = v.genre
                binding.title.visibility = View.VISIBLE
                binding.genre.visibility = View.VISIBLE
                binding.delivery.gravity = Gravity.START
            } else {
                binding.title.visibility = View.GONE
                binding.genre.visibility = View.GONE
                binding.delivery.gravity = Gravity.CENTER
            }
            findViewById<TextView>(R.id.subtitle)!!.text = v.title

            // The placeholder stays visible until the callback given to the image loader hides it
            // together with the logo placeholder.
            binding.placeholder.visibility = View.VISIBLE
            AppUtils2.loadImageWithPlaceholder(binding.image, v.getImage(false), gradient) {
                binding.placeholder.visibility = View.GONE
                binding.logoPlaceholder.visibility = View.GONE
            }

            // The period text takes priority over the delivery badge; if neither applies, the text
            // is cleared.
            if (period && v.badges?.period != null && v.badges?.available == true) {
                binding.delivery.setTextColor(Color.WHITE)
                binding.delivery.text = AppUtils.getDeliveryText(binding.delivery.context, v)
            } else if (v.badges?.delivery?.show == true && showDelivery) {
                // Builds "text suffix": the text is bold and accent-colored, followed by a space
                // and the suffix in grey. Both start offsets are 0 because the builder is still
                // empty.
                val colorBold = v.badges!!.delivery.text
                val colorNormal = v.badges!!.delivery.suffix
                val deliveryText = SpannableStringBuilder()
                val startColorBold = deliveryText.length
                val boldSS = StyleSpan(Typeface.BOLD)
                val startColorNormal = deliveryText.length
                val colorSpan = ForegroundColorSpan(ColorPalette.accentColor)
                deliveryText.append(colorBold)
                deliveryText.setSpan(colorSpan, startColorNormal, deliveryText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                deliveryText.setSpan(boldSS, startColorBold, deliveryText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                deliveryText.append(" ")
                val startColorNormal2 = deliveryText.length
                val colorSpan2 = ForegroundColorSpan(binding.delivery.context.resources.getColor(R.color.md_grey_600))

                deliveryText.append(colorNormal)
                deliveryText.setSpan(colorSpan2, startColorNormal2, deliveryText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.delivery.text = deliveryText
            } else
                binding.delivery.text = ""

            // && binds tighter than ||, so showIcon applies only to the catchup case; a vod from
            // the archive always shows the record mark.
            binding.inRecord.visibility = if (v.mType == "vod" && v.source == "archive" || v.mType == "catchup" && v.source == "catchup" && v.showIcon == true) View.VISIBLE else View.GONE

            binding.videoLabel.backgroundTintList = ColorStateList.valueOf(ColorPalette.accentColor)
            binding.videoLabel.setTextColor(ColorPalette.brandTextColor)

            val label = v.badges?.label
            if (label.isNullOrEmpty()) {
                binding.videoLabel.visibility = View.GONE
            } else {
                // Labels are joined by newlines, so ["New", "HD"] becomes "New\nHD".
                var text = ""
                v.badges?.label?.forEach {
                    text = if (text.isEmpty()) it else "$text\n$it"
                }
                binding.videoLabel.text = text
                binding.videoLabel.visibility = View.VISIBLE
            }

            if (v.shouldContinue == true) {
                binding.seekbar.isActive = false
                binding.seekbar.update()

                binding.seekbar.bgColor = binding.seekbar.context.resources.getColor(R.color.colorSeekbarOnCard)
                binding.seekbar.knobColor = ColorPalette.accentColor
                binding.seekbar.progressColor = ColorPalette.accentColor
                // A null duration or null watched value counts as 0.
                binding.seekbar.max = v.duration ?: 0
                binding.seekbar.progress = v.watched ?: 0
                binding.seekbar.visibility = View.VISIBLE
            } else
                binding.seekbar.visibility = if (hideDelivery) View.INVISIBLE else View.GONE
        }
    }

    fun setIsSelected(selected: Boolean) {
        // Selection is shown as a white selector foreground on the card and removed when not
        // selected.
        binding.card.foreground = if (selected) ResourcesCompat.getDrawable(resources, R.drawable.square_white_selector, null) else null
    }
}
