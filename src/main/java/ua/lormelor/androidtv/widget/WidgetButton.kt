/*
 * Builds a bold, centred, focusable text button whose background is a state-list selector tinted
 * with the accent colour. The constructor applies the style and the row height, then replaces the
 * plain selector with a tinted copy. onFocusChanged switches the text between brandTextColor and
 * the secondary colour. setBrandColor rebuilds the background with a caller-supplied colour and
 * makes the text white.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import ua.lormelor.androidtv.R
import unnamed.AppUtils2 as AppUtils
import unnamed.ButtonHeightListener
import unnamed.ColorPalette
import unnamed.DrawableTinter

class WidgetButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : TextView(context, attrs) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        setBackgroundResource(R.drawable.bg_button_selector)
        gravity = Gravity.CENTER
        setTypeface(null, Typeface.BOLD)
        textSize = 14f
        // If layout has not happened yet, the height is set by a layout listener; otherwise it is
        // set directly to drawer_item_height.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(ButtonHeightListener(this, context, 0.toByte()))
        } else {
            (layoutParams ?: throw NullPointerException(
                    "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
            )).let {
                it.height = context.resources.getDimension(R.dimen.drawer_item_height).toInt()
                layoutParams = it
            }
        }
        setTextColor(resources.getColor(R.color.colorTextSecondary))
        val brandColor = ColorPalette.accentColor
        // The selector must have a layer list with a shape bottom layer as its first state and a
        // layer list as its second state, or the casts throw.
        with(AppUtils.loadDrawable(
                context, R.drawable.bg_button_selector
        ) as StateListDrawable) {
            val state = constantState as DrawableContainer.DrawableContainerState
            (DrawableTinter.tint(
                    (state.children[0] as LayerDrawable).getDrawable(0) as GradientDrawable,
                    brandColor,
                    state.children[1] as LayerDrawable,
                    0
            ) as GradientDrawable).setColor(brandColor)
            // The block returns the selector itself, so the also below installs it as the
            // background.
            this
        }.also {
            setBackground(it)
        }
    }

    override fun onFocusChanged(
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // This text colour lasts until the next focus change.
        if (focused) {
            setTextColor(ColorPalette.brandTextColor)
        } else {
            setTextColor(resources.getColor(R.color.colorTextSecondary))
        }
    }

    /**
     * Does the same tinting as init, but with the given colour.
     */
    fun setBrandColor(color: Int) {
        with(AppUtils.loadDrawable(
                context, R.drawable.bg_button_selector
        ) as StateListDrawable) {
            val state = constantState as DrawableContainer.DrawableContainerState
            (DrawableTinter.tint(
                    (state.children[0] as LayerDrawable).getDrawable(0) as GradientDrawable,
                    color,
                    state.children[1] as LayerDrawable,
                    0
            ) as GradientDrawable).setColor(color)
            this
        }.also {
            background = it
            // White lasts only until the next focus change; onFocusChanged sets brandTextColor on
            // focus and the secondary colour on blur, so white does not come back.
            setTextColor(Color.WHITE)
        }
    }
}
