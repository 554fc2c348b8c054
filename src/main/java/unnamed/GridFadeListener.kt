/*
 * On each animation frame, the grid's left margin takes the animator's Int value, and the layout
 * params are reassigned so the change applies. The filter container's alpha follows the animated
 * fraction, rising when fadeIn is set and falling otherwise.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.LinearLayout

class GridFadeListener(
    val fragment: FiltersFragment,
    val fadeIn: Boolean,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val lp = fragment.binding.gridVideos.layoutParams as ViewGroup.MarginLayoutParams
        lp.leftMargin = animator.animatedValue as Int
        fragment.binding.gridVideos.layoutParams = lp
        (fragment.binding.filtersContainer as LinearLayout).alpha =
            if (fadeIn) animator.animatedFraction
            else 1 - animator.animatedFraction
    }
}
