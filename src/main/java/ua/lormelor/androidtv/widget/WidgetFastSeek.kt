/*
 * Shows a seek bar with a time label that follows the bar's knob during fast seeking. setDuration
 * sets the bar's maximum, and setPosition moves the progress, writes the position as hours,
 * minutes and seconds, and shifts the label so it is centered over the knob.
 */
package ua.lormelor.androidtv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ua.lormelor.androidtv.R

import unnamed.AppUtils2
import unnamed.CollectionRepositoryHelper
import unnamed.WidgetFastSeekBinding as FastSeekViews
import androidx.viewbinding.ViewBindings as ViewFinder

class WidgetFastSeek(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val views: FastSeekViews

    init {
        inflate(context, R.layout.widget_fast_seek, this)
        fun requireChild(id: Int): View = ViewFinder.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val time = requireChild(R.id.seek_time_fs) as TextView
        val bar = requireChild(R.id.seekbar_fs) as SeekBar

        views = FastSeekViews(this, time, bar)

        // The bar is styled once here: the knob is drawn, progress and knob are opaque green, and
        // the sizes are converted from dp.
        views.bar.setDrawKnob(true)
        views.bar.setProgressColor(0xFF00FF00.toInt())
        views.bar.setKnobColor(0xFF00FF00.toInt())
        views.bar.setBarHeight(AppUtils2.dpToPx(6))
        views.bar.setActiveBarHeight(AppUtils2.dpToPx(8))
        views.bar.setActiveRadius(AppUtils2.dpToPx(10))
    }

    fun setDuration(duration: Long) {
        // Skips the update when the maximum is unchanged; the value is narrowed to Int on the same
        // scale as the position.
        if (views.bar.getMax() == duration.toInt()) return
        views.bar.setMax(duration.toInt())
    }

    fun setPosition(position: Long) {
        views.bar.setProgress(position.toInt())
        // The position is in milliseconds; for example, 3,725,000 ms gives 3725 s, which reads
        // 01:02:05.
        val totalSeconds = position / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = (totalSeconds / 3600) % 24

        val timeLabel = views.time
        CollectionRepositoryHelper.formatInto(arrayOf<Any>(hours, minutes, seconds), 3, "%02d:%02d:%02d", timeLabel)

        // Centers the label over the knob by subtracting half the label's width from the knob's x
        // position. The width comes from the last layout, so it is zero before the label has been
        // measured.
        val newMargin = views.bar.getKnobx() - (timeLabel.getWidth() / 2)
        val layoutParams = timeLabel.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.setMarginStart(newMargin)
        timeLabel.setLayoutParams(layoutParams)
    }
}
