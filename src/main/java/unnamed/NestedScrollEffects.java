/*
 * Picks one scroll-effect implementation for a NestedScrollView by platform level, at
 * construction.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollEffects {
   public final ScrollEffect effect;

   public NestedScrollEffects(NestedScrollView scrollView) {
      // SDK 35 and newer use ScrollFeedbackAdapter; older levels use PlatformAdapter with kind 24.
      if (Build.VERSION.SDK_INT >= 35) {
         this.effect = new ScrollFeedbackAdapter(scrollView);
         return;
      }
      this.effect = new PlatformAdapter((byte) 24);
   }
}
