package unnamed

import android.view.View

/** Sets a view's alpha; disabled views get half of it, so 0.8 becomes 0.4. */
fun applyAlpha(view: View, alpha: Float) {
    view.alpha = if (!view.isEnabled) alpha / 2.0f else alpha
}
