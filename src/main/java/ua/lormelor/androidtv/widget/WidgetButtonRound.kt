/*
 * Focusable bold text button for the TV UI with centered text, fixed padding and a focusable
 * background drawable. Its height is forced to the home navbar icon size. That happens at once if
 * the view is already laid out, otherwise on its first layout change. Focus switches the text
 * between the palette's brand text color and white.
 */
package ua.lormelor.androidtv.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.util.ViewUtils
import unnamed.AppInfo
import unnamed.ColorPalette

@SuppressLint("AppCompatCustomView")
class WidgetButtonRound(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs) {

    init {

        isFocusable = true
        isFocusableInTouchMode = true

        val horizontalPadding = ViewUtils.dpToPx(16)
        val verticalPadding = ViewUtils.dpToPx(8)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setBackgroundResource(R.drawable.bg_button_focusable)
        gravity = Gravity.CENTER
        setTypeface(null, Typeface.BOLD)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)

        // A view being constructed has not been through layout yet, so the listener branch is the
        // one that runs here.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).also {
                it.height =
                    context.resources.getDimension(R.dimen.home_navbar_icon_size).toInt()
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    leftWas: Int,
                    topWas: Int,
                    rightWas: Int,
                    bottomWas: Int,
                ) {
                    // Removed first so the height is set once. Assigning layoutParams requests
                    // another layout, which would fire this listener again if it stayed attached.
                    view.removeOnLayoutChangeListener(this)
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).also {
                        it.height =
                            context.resources.getDimension(R.dimen.home_navbar_icon_size).toInt()
                    }
                }
            })
        }

        setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                setTextColor(ColorPalette.brandTextColor)
            } else {
                setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Replaces the focusable drawable with a brand-colored one and resets the text to white. The
     * focus listener still switches text colors after this.
     */
    fun setBrandColor(color: Int) {
        background = AppInfo.createBackground(color, context)
        setTextColor(Color.WHITE)
    }
}
