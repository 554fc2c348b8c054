/*
 * Scales the left and bottom margins of the playback activity's surface view and error text by the
 * animator's current value, so both move together from no margin at 0 to the full margins at 1.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.ViewGroup
import ua.lormelor.androidtv.playback.TvPlaybackActivity

class PlaybackAnimationListener(
    private val fullLeftMargin: Int,
    private val fullBottomMargin: Int,
    private val activity: TvPlaybackActivity
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = animation.animatedValue as Float
        // For example, a value of 0.5 with a full left margin of 300 gives 150; toInt truncates
        // fractions toward zero.
        val lm = (fullLeftMargin * v).toInt()
        val bm = (fullBottomMargin * v).toInt()

        // set margins
        (activity.binding.surfaceView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = lm
            bottomMargin = bm
        }.let {
            activity.binding.surfaceView.layoutParams = it
        }

        (activity.binding.tvError.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = lm
            bottomMargin = bm
        }.let {
            activity.binding.tvError.layoutParams = it
        }
    }
}
