/*
 * Shows one tab of a tab strip: a focusable FrameLayout that inflates a title text, an icon and a
 * spacer and fills them from a TabItem. setType sets mainType and installs one of three
 * accent-tinted selector backgrounds. bindItem then sizes the tab and shows only the parts the
 * item has. Both methods read mainType for the height, so setType should run before bindItem.
 * Colours follow focus and tabSelected through updateColors, and only main-type tabs are
 * recoloured.
 */
package ua.lormelor.androidtv.cards

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ua.lormelor.androidtv.R
import unnamed.AppUtils2 as AppUtils
import unnamed.AttachListener
import unnamed.CardTabsAttachListener
import unnamed.ColorPalette
import unnamed.FocusChangeListener
import unnamed.Logger3 as Logger
import unnamed.TabItem

class CardTabs @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * These three views are resolved in init with non-null assertions, so the inflated layout must
     * contain all three ids or construction throws.
     */
    val textView: TextView
    val imageView: ImageView
    val spacer: View

    /**
     * Only bindItem assigns this.
     */
    var item: TabItem? = null
        private set
    /**
     * Assigning recolours the tab at once through updateColors.
     */
    var tabSelected = false
        set(value) {
            field = value
            updateColors()
        }
    var onFocusChanged: ((View, Boolean) -> Unit)? = null
    /**
     * Starts true, so updateColors works before setType is called; setType sets it to false for
     * any type other than main or profile.
     */
    var mainType = true
    /**
     * Turning this off clears the icon tint now, but turning it back on does not re-tint until the
     * next updateColors call.
     */
    var canFilterColor = true
        set(value) {
            field = value
            if (!field) {
                imageView.colorFilter = null
            }
        }

    init {
        // The layout is attached to this view, which is why the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.card_tabs, this, true)

        textView = findViewById<TextView>(R.id.tab_name)!!
        imageView = findViewById<ImageView>(R.id.tab_image)!!
        spacer = findViewById<View>(R.id.tab_spacer)!!

        tag = "card_tab"
        // Focusable in touch mode as well, so the tab can take focus from both D-pad and touch.
        isFocusable = true
        isFocusableInTouchMode = true
        setOnFocusChangeListener(FocusChangeListener(this, 8.toByte()))
    }

    fun updateColors() {
        // Non-main tabs keep whatever colours they already have.
        if (!mainType) return
        Logger.d(*emptyArray<Any>())
        // Focus wins over selection: a tab that is both focused and selected gets brandTextColor,
        // not white.
        val color = when {
            isFocused -> ColorPalette.brandTextColor
            tabSelected -> Color.WHITE
            else -> resources.getColor(R.color.colorTextSecondary)
        }
        textView.setTextColor(color)
        if (canFilterColor) {
            Logger.d()
            imageView.setColorFilter(color)
        }
    }

    fun getTabItem() = item

    fun bindItem(tabItem: TabItem, scrollable: Boolean) {
        val image = tabItem.image
        val title = tabItem.title
        item = tabItem

        // Layout params are only resized once attached; otherwise an attach listener is registered
        // with the same view, scrollable flag and item.
        if (isAttachedToWindow) {
            (layoutParams ?: throw NullPointerException(
                "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
            )).apply {
                // The height depends on mainType, so a later setType call is needed to change it.
                height = context.resources
                    .getDimension(
                        if (mainType) R.dimen.tab_card_height
                        else R.dimen.tab_card_height_small
                    )
                    .toInt()
                // Tabs with a title get the wide width, icon-only tabs are square
                width = if (!scrollable) {
                    // Non-scrollable tabs size to their content and also get 12dp side padding
                    // below.
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (title?.let {
                        context.resources.getDimension(R.dimen.tab_card_width)
                    } ?: context.resources.getDimension(R.dimen.tab_card_height)).toInt()
                }
                // Setting layoutParams again makes the view request a new layout with the changed
                // size.
                layoutParams = this
            }
        } else {
            addOnAttachStateChangeListener(
                CardTabsAttachListener(
                    this, this, scrollable, tabItem
                )
            )
        }

        // Scrollable tabs keep their existing padding.
        if (!scrollable) {
            with(AppUtils.dpToPx(12)) {
                this@CardTabs.setPadding(this, 0, this, 0)
            }
        }
        textView.apply {
            title?.let {
                text = it
                visibility = View.VISIBLE
            } ?: run {
                // Clearing the text keeps a title from an earlier bind from lingering.
                text = ""
                visibility = View.GONE
            }
        }
        imageView.apply {
            image?.let {
                setImageResource(it)
                visibility = View.VISIBLE
            } ?: run {
                // A missing image only hides the icon; the previous image resource stays set.
                visibility = View.GONE
            }
        }
        spacer.apply {
            // The spacer shows only when both icon and title are present, separating them.
            if (image != null && title != null) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    fun setType(type: String) {
        // Any other string, including an empty one, makes the tab non-main: small height, no
        // recolouring.
        mainType = type == Types.MAIN || type == Types.PROFILE

        val background = when (type) {
            // The casts require the selector's first state to be a layer list whose bottom layer
            // is a shape; a different drawable structure throws ClassCastException.
            Types.MAIN -> (AppUtils.loadDrawable(
                context, R.drawable.bg_main_tab_selector
            ) as StateListDrawable).apply {
                ((constantState as DrawableContainer.DrawableContainerState)
                    .children[0] as LayerDrawable).getDrawable(0)
                    .let { (it as GradientDrawable)
                        .setColor(ColorPalette.accentColor)
                    }
            }
            Types.PROFILE -> (AppUtils.loadDrawable(
                context, R.drawable.bg_profile_tab_selector
            ) as StateListDrawable).apply {
                ((constantState as DrawableContainer.DrawableContainerState)
                    .children[0] as LayerDrawable).getDrawable(0)
                    .let { (it as GradientDrawable)
                        .setColor(ColorPalette.accentColor)
                    }
            }
            else -> (AppUtils.loadDrawable(
                context, R.drawable.bg_tab_selector
            ) as StateListDrawable).apply {
                ((constantState as DrawableContainer.DrawableContainerState)
                    .children[0] as GradientDrawable)
                    .setStroke(
                        AppUtils.dpToPx(1),
                        ColorPalette.accentColor
                    )
            }
        }
        setBackground(background)

        // Only the height is updated here; the width set by bindItem is left as it is.
        if (isAttachedToWindow) {
            (layoutParams ?: throw NullPointerException(
                "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
            )).apply {
                height = context.resources
                    .getDimension(
                        if (mainType) R.dimen.tab_card_height
                        else R.dimen.tab_card_height_small
                    )
                    .toInt()
                layoutParams = this
            }
        } else {
            addOnAttachStateChangeListener(
                AttachListener(this, this, 1.toByte())
            )
        }
    }

    /**
     * Strings matched by setType; anything else falls to its else branch.
     */
    object Types {
        const val MAIN = "main"
        const val PROFILE = "profile"
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
