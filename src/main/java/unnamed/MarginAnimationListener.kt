/*
 * Applies each ValueAnimator frame to a margin on the video player screen: kind 0 moves the grid's
 * top margin, and any other kind moves the description's bottom margin.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.ViewGroup
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

class MarginAnimationListener(
    val activity: VideoPlayerActivity,
    val kind: Byte,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind.toInt()) {
            0 -> {
                val gridView = activity.binding.grid
                val lp = gridView.layoutParams as ViewGroup.MarginLayoutParams
                // animatedValue is cast to Int, so an animator yielding floats would throw.
                // Reassigning layoutParams makes the view apply the new margin.
                lp.topMargin = animator.animatedValue as Int
                gridView.layoutParams = lp
            }
            else -> {
                val description = activity.binding.description
                val lp = description.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = animator.animatedValue as Int
                description.layoutParams = lp
            }
        }
    }
}
