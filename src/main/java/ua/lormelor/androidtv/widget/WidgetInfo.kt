/*
 * An image view that can take focus even in touch mode, insets its icon by 8 dp on every side,
 * draws an accent-colored background and recolors the icon through a single focus listener shared
 * from the companion object.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import ua.lormelor.androidtv.util.ViewUtils
import unnamed.AppInfo
import unnamed.ColorPalette

class WidgetInfo(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    init {
        setImageResource(2131231052)

        val padding = ViewUtils.dpToPx(8)
        setPadding(padding, padding, padding, padding)
        isFocusable = true
        isFocusableInTouchMode = true
        onFocusChangeListener = FocusChangeListener

        background = AppInfo.createBackground(ColorPalette.accentColor, context)
    }

    companion object {
        // Tints the icon with the focus color while focused, white otherwise
        private val FocusChangeListener = View.OnFocusChangeListener { view, focused ->
            val btn = view as WidgetInfo
            btn.setColorFilter(if (focused) ColorPalette.brandTextColor else Color.WHITE)
        }
    }
}
