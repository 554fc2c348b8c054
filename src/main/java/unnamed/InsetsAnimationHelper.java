/*
 * Picks an insets-animation implementation by API level. API 30 and later wrap a platform
 * animation; older levels use a compat implementation built from the same type mask, interpolator
 * and duration. setCallback splits on API level the same way: it sets a platform proxy callback,
 * or stores a compat listener on the view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.R$id;

public final class InsetsAnimationHelper {
  public InsetsAnimationImpl impl;

  public InsetsAnimationHelper(int typeMask, Interpolator interpolator, long durationMillis) {
    if (Build.VERSION.SDK_INT >= 30) {
      this.impl = new InsetsAnimationImpl30(Api30Impl.newInsetsAnimation(typeMask, interpolator, durationMillis));
    } else {
      this.impl = new InsetsAnimationImpl21(typeMask, interpolator, durationMillis);
    }
  }

  public static void setCallback(View view, InsetsAnimationCallback callback) {
    if (Build.VERSION.SDK_INT >= 30) {
      view.setWindowInsetsAnimationCallback(new InsetsCallbackProxy30(callback));
    } else {
      PathInterpolator interpolator = InsetsAnimationImpl21.SHOW_INTERPOLATOR;
      InsetsListener21 listener = new InsetsListener21(view, callback);
      // The compat listener is always kept under this tag, even when it is not installed as the
      // insets listener below.
      view.setTag(R$id.tag_window_insets_animation_callback, listener);
      // It is installed only when the view has neither tag, so an existing compat insets dispatch
      // or apply listener is not replaced.
      if (view.getTag(R$id.tag_compat_insets_dispatch) == null && view.getTag(R$id.tag_on_apply_window_listener) == null) {
        view.setOnApplyWindowInsetsListener(listener);
      }

    }
  }
}
