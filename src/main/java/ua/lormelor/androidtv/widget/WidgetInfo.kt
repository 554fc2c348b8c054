package ua.lormelor.androidtv.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import sc.c_2
import sc.j_2
import uc.f_2

class WidgetInfo(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    init {
        setImageResource(2131231052)

        val padding = j_2.d(8)
        setPadding(padding, padding, padding, padding)
        // Focusable in touch mode as well, so the focus listener can tint the icon in either input
        // mode.
        isFocusable = true
        isFocusableInTouchMode = true
        // One listener shared by every instance; it casts the view to WidgetInfo, so only attach
        // it to WidgetInfo views.
        onFocusChangeListener = FocusChangeListener

        background = c_2.a.g(f_2.d(), context)
    }

    companion object {
        // Tints the icon with the focus color while focused, white otherwise
        private val FocusChangeListener = View.OnFocusChangeListener { view, focused ->
            val btn = view as WidgetInfo
            btn.setColorFilter(if (focused) f_2.c() else Color.WHITE)
        }
    }
}
