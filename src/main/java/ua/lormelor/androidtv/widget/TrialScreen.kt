/*
 * A full-screen layout that inflates its own buttons and forwards their clicks to the one Callback
 * given through setCallback; clicks made before a callback is set are dropped. setUi can tile a
 * pattern image, loaded with Glide, behind the content. The sevenDayUsed flag, set by
 * showSevenDayUsed, silences the seven-day button and decides which button show focuses.
 * hideAnimated can fade the screen out before hiding it, and show restores full opacity.
 */
package ua.lormelor.androidtv.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import ua.lormelor.androidtv.R
import ua.lormelor.common.models.UserInterface

class TrialScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(
    context,
    attrs
) {

    private var callback: Callback? = null
    /**
     * Once set to true it stays true, because nothing here resets it.
     */
    private var sevenDayUsed = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_trial_screen, this, true)
        findViewById<FrameLayout>(R.id.btn_seven_days)!!.setOnClickListener {
            if (!sevenDayUsed) {
                callback?.onSevenDayClick()
            }
        }
        findViewById<FrameLayout>(R.id.btn_thirty_days)!!.setOnClickListener {
            callback?.onThirtyDayClick()
        }
        findViewById<TextView>(R.id.btn_support)!!.setOnClickListener {
            callback?.onSupportClick()
        }
        findViewById<TextView>(R.id.btn_plans)!!.setOnClickListener {
            callback?.onPlansClick()
        }

        // Clicks that miss every button land on the screen itself and are consumed here, so they
        // do not reach views beneath it.
        setOnClickListener(EmptyClickListener)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setUi(ui: UserInterface?) {
        // A null ui leaves the pattern view as it was.
        ui ?: return
        val splashPattern: View = findViewById<View>(R.id.splash_pattern)!!

        if (ui.splashPattern != null) {
            Glide.with(this)
                .asBitmap()
                .load(ui.splashPattern)
                .into(object : SimpleTarget<Bitmap>() {
                    // Only a successful load changes the pattern view, so it keeps its previous
                    // visibility until the image arrives.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val drawable = BitmapDrawable(resources, resource)
                        // Repeating on both axes tiles the bitmap across the whole view instead of
                        // stretching it.
                        drawable.setTileModeX(Shader.TileMode.REPEAT)
                        drawable.setTileModeY(Shader.TileMode.REPEAT)
                        splashPattern.background = drawable
                        splashPattern.visibility = View.VISIBLE
                    }
                })
        } else {
            splashPattern.visibility = View.GONE
        }
    }

    fun hideAnimated(animated: Boolean) {
        if (animated) {
            animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Runs after the 300 ms fade and leaves alpha at 0, which show resets.
                        visibility = View.GONE
                    }
                })
                .start()
        } else {
            visibility = View.GONE
        }
    }

    fun showSevenDayUsed() {
        sevenDayUsed = true
        findViewById<FrameLayout>(R.id.seven_day_used)!!.visibility = View.VISIBLE
        val btnThirtyDays: FrameLayout = findViewById<FrameLayout>(R.id.btn_thirty_days)!!
        // Pointing left and right focus at itself keeps D-pad focus from leaving this button
        // sideways.
        btnThirtyDays.nextFocusLeftId = R.id.btn_thirty_days
        btnThirtyDays.nextFocusRightId = R.id.btn_thirty_days
        // Focus is only requested while the screen is visible; otherwise show picks this button
        // when it runs.
        if (visibility == View.VISIBLE) {
            btnThirtyDays.requestFocus()
        }
    }

    fun show() {
        // Resets alpha in case hideAnimated faded the screen to 0.
        alpha = 1f
        visibility = View.VISIBLE
        if (sevenDayUsed) {
            findViewById<FrameLayout>(R.id.btn_thirty_days)!!.requestFocus()
        } else {
            findViewById<FrameLayout>(R.id.btn_seven_days)!!.requestFocus()
        }
    }

    interface Callback {
        fun onSevenDayClick()
        fun onThirtyDayClick()
        fun onSupportClick()
        fun onPlansClick()
    }
}
