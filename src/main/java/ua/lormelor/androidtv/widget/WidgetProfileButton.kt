/*
 * Builds a focusable TV button with bold, centered 14sp text on a state-list selector background.
 * The constructor applies fixed styling, defers the height until the first layout, and tints the
 * focused shape with the palette accent. onFocusChanged then switches the text between the brand
 * text color and the secondary color. setBrandColor installs a freshly loaded, mutated selector
 * tinted with the given color and turns the text white until the next focus change.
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
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import ua.lormelor.androidtv.R
import androidx.appcompat.content.res.AppCompatResources
import unnamed.ColorPalette

class WidgetProfileButton(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
	init {
		with(this) {
			isFocusable = true
			isFocusableInTouchMode = true
			setBackgroundResource(R.drawable.bg_profile_button_selector)
			gravity = Gravity.CENTER
			setTypeface(null, Typeface.BOLD)
			setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
			// The height can only be written into existing layout params, and a view that has not
			// been attached and laid out may have none, so the else branch waits for a layout
			// pass.
			if (isLaidOut && !isLayoutRequested) {
				val lp = layoutParams
				lp.height = context.resources.getDimension(R.dimen.drawer_item_height).toInt()
				layoutParams = lp
			}
			else {
				// apply the height once the view has been laid out
				addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
					override fun onLayoutChange(
						view: View,
						left: Int,
						top: Int,
						right: Int,
						bottom: Int,
						oldLeft: Int,
						oldTop: Int,
						oldRight: Int,
						oldBottom: Int
					) {
						// Removing the listener first makes it run for a single pass; assigning
						// layoutParams requests another layout, which would otherwise fire it
						// again.
						view.removeOnLayoutChangeListener(this)
						val lp = view.layoutParams
						lp.height = context.resources.getDimension(R.dimen.drawer_item_height).toInt()
						view.layoutParams = lp
					}
				})
			}
			setTextColor(context.resources.getColor(R.color.colorTextSecondary))

			val color = ColorPalette.accentColor

			// load stateListDrawable from XML
			val stateListDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_profile_button_selector) as StateListDrawable
			val constantState = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
			// The casts assume the selector's first item is the default state and its second is
			// the focused state, each a layer list whose bottom layer is a shape. Any other
			// resource structure throws ClassCastException.
			val stateDefault = constantState.children[0] as LayerDrawable
			val stateFocused = constantState.children[1] as LayerDrawable

			val shapeDefault = stateDefault.getDrawable(0) as GradientDrawable
			val shapeFocused = stateFocused.getDrawable(0) as GradientDrawable

			shapeFocused.setColor(color)
			val outputDrawable = stateListDrawable
			background = outputDrawable
		}
	}

	override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
		if (gainFocus) {
			setTextColor(ColorPalette.brandTextColor)
		}
		else {
			setTextColor(context.resources.getColor(R.color.colorTextSecondary))
		}
	}

	fun setBrandColor(color: Int) {
		// load stateListDrawable from XML
		val stateListDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_profile_button_selector)?.mutate() as StateListDrawable
		val constantState = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
		val stateDefault = constantState.children[0] as LayerDrawable
		val stateFocused = constantState.children[1] as LayerDrawable

		val shapeDefault = stateDefault.getDrawable(0) as GradientDrawable
		val shapeFocused = stateFocused.getDrawable(0) as GradientDrawable

		shapeFocused.setColor(color)
		val outputDrawable = stateListDrawable
		// set background before setTextColor
		background = outputDrawable
		setTextColor(Color.WHITE)
	}
}
