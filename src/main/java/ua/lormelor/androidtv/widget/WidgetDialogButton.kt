/*
 * Builds a centered, bold, focusable dialog button with a two-state selector background and a text
 * color that follows focus. The init block fixes the text style, sets the height from
 * drawer_item_height and recolors the selector's second state with the accent color. setBrandColor
 * repeats the recoloring with a caller-given color and white text.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

import ua.lormelor.androidtv.R

import unnamed.AppUtils2
import unnamed.ButtonHeightListener
import unnamed.ColorPalette
import unnamed.DrawableTinter

class WidgetDialogButton(context: Context, attrs: AttributeSet?)
    : TextView(context, attrs) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        setBackgroundResource(R.drawable.bg_dialog_button_selector)
        gravity = Gravity.CENTER
        setTypeface(null, Typeface.BOLD)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // The height is applied at once only if the view is already laid out with no layout
        // pending; otherwise ButtonHeightListener is registered for layout changes.
        if (isLaidOut && !isLayoutRequested) {
            val height = context.resources.getDimension(R.dimen.drawer_item_height).toInt()
            val lp = layoutParams
            lp.height = height
            layoutParams = lp
        } else {
            addOnLayoutChangeListener(ButtonHeightListener(this, context, 1.toByte()))
        }
        setTextColor(context.resources.getColor(R.color.colorTextSecondary))
        val color = ColorPalette.accentColor
        val bgSelector = AppUtils2.loadDrawable(context, R.drawable.bg_dialog_button_selector) as StateListDrawable
        // The selector's children at index 0 and 1 must both be LayerDrawables, or the casts
        // throw. The first layer of child 0 is passed with child 1 to DrawableTinter, and the
        // GradientDrawable it returns gets the accent color.
        val constantState = bgSelector.constantState as DrawableContainer.DrawableContainerState
        val successState = constantState.children[0] as LayerDrawable
        val failState = constantState.getChildren()[1] as LayerDrawable
        val successBg = successState.getDrawable(0) as GradientDrawable
        val failBg = DrawableTinter.tint(successBg, color, failState, 0) as GradientDrawable
        failBg.setColor(color)
        background = bgSelector
    }

    /**
     * Only the text color is switched here; the background follows focus through the selector.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused)
            setTextColor(ColorPalette.brandTextColor)
        else
            setTextColor(context.resources.getColor(R.color.colorTextSecondary))
    }

    /**
     * Same recoloring as in init but with the given color; -1 is opaque white, used for the text
     * in both states.
     */
    fun setBrandColor(color: Int) {
        val bgSelector = AppUtils2.loadDrawable(context, R.drawable.bg_dialog_button_selector) as StateListDrawable
        val constantState = bgSelector.constantState as DrawableContainer.DrawableContainerState
        val successState = constantState.children[0] as LayerDrawable
        val failState = constantState.getChildren()[1] as LayerDrawable
        val successBg = successState.getDrawable(0) as GradientDrawable
        val failBg = DrawableTinter.tint(successBg, color, failState, 0) as GradientDrawable
        failBg.setColor(color)
        background = bgSelector
        setTextColor(-1)
    }
}
