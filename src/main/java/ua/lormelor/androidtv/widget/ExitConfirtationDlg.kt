/*
 * Full-screen overlay that asks the user to confirm exit. It inflates its own layout over a dark
 * translucent background. The yes button forwards to a caller-set ExitCallback, and the no button
 * only hides the overlay. show and hide fade over 250 ms and return early when the view is already
 * in that state, so repeated calls don't restart the animation.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.util.ActivityHelper
import ua.lormelor.androidtv.util.BackgroundFactory

class ExitConfirtationDlg(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    interface ExitCallback {
        fun onConfirm()
    }

    private val yesButton: TextView
    private val noButton: TextView

    private var exitCallback: ExitCallback? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_exit_confirmation, this, true)
        setBackgroundColor(context.resources.getColor(R.color.transparent_dark))
        yesButton = findViewById(R.id.btn_yes)
        yesButton.setOnClickListener { onYesClick(it) }

        noButton = findViewById(R.id.btn_no)
        noButton.setOnClickListener { onNoClick(it) }

        setOnClickListener { onRootClick(it) }
    }

    // Swallows clicks so they don't reach the views underneath.
    private fun onRootClick(view: View) {
    }

    private fun onYesClick(view: View) {
        // Does nothing if no callback was set, and confirming does not hide the overlay.
        exitCallback?.onConfirm()
    }

    private fun onNoClick(view: View) {
        hide()
    }

    fun hide() {
        if (visibility == View.GONE) {
            return
        }
        val anim = AlphaAnimation(1.0f, 0.0f)
        anim.duration = 250
        startAnimation(anim)

        visibility = View.GONE
        clearFocus()
    }

    fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    fun show() {
        if (visibility == View.VISIBLE) {
            return
        }

        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 250
        startAnimation(anim)

        visibility = View.VISIBLE
        // Default focus goes to No rather than Yes.
        noButton.requestFocus()
        // Both buttons are restyled with the brand color on every show; without a brand color they
        // keep the layout's own backgrounds.
        ActivityHelper.brandColor()?.let { brandColor ->
            yesButton.background = BackgroundFactory.create(brandColor, context)
            noButton.background = BackgroundFactory.create(brandColor, context)
        }
    }

    fun setExitConfirtationCallback(callback: ExitCallback) {
        this.exitCallback = callback
    }
}
