/*
 * Pushes each frame of a ValueAnimator into one of three views, chosen by the variant byte.
 * Variant 3 sets the module fragment's grid start margin and the content-info margin. Variant 4
 * sets the playback activity's grid top margin. Any other variant sets the background image's
 * scale.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

import ua.lormelor.androidtv.playback.TvPlaybackActivity
import ua.lormelor.androidtv.widget.MainVerticalGrid
import ua.lormelor.androidtv.widget.WidgetContentInfo
import ua.lormelor.androidtv.widget.WidgetGraphicBackground

/**
 * The type of target must match the variant: ModuleTvFragment for 3, TvPlaybackActivity for 4, and
 * WidgetGraphicBackground otherwise; a mismatch throws ClassCastException on the first frame.
 */
class AnimationUpdateListener(
    private val target: Any,
    private val variant: Byte
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // animatedValue is read as a Float for variants above 4, and as an Int for
        // variants 3 and 4.
        when (variant.toInt()) {
            3 -> {
                val fragment = target as ModuleTvFragment
                val margin = animator.animatedValue as Int
                val binding = fragment.binding!!
                val grid = binding.mainGrid as MainVerticalGrid
                val params = grid.layoutParams
                if (params != null) {
                    (params as ViewGroup.MarginLayoutParams).marginStart = margin
                    // Assigning layoutParams back makes the new margin take effect.
                    grid.layoutParams = params
                    val contentInfo = binding.contentInfo as WidgetContentInfo
                    // Content info stays marginOffset past the grid, so margin 40 with offset 16
                    // gives 56.
                    contentInfo.setMargin(margin + fragment.marginOffset)
                } else {
                    // Missing layout params end the frame with an exception instead of skipping
                    // it.
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                }
            }
            4 -> {
                val activity = target as TvPlaybackActivity
                val grid = activity.binding.grid
                val params = grid.layoutParams
                if (params != null) {
                    val marginParams = params as ViewGroup.MarginLayoutParams
                    val topMargin = animator.animatedValue as Int
                    marginParams.topMargin = topMargin
                    grid.layoutParams = marginParams
                } else {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                }
            }
            else -> {
                // Both axes get the same value, so the image scales without distortion.
                val bg = target as WidgetGraphicBackground
                val scale = animator.animatedValue as Float
                (bg.views.backgroundImage as ImageView).scaleX = scale
                (bg.views.backgroundImage as ImageView).scaleY = scale
            }
        }
    }
}
