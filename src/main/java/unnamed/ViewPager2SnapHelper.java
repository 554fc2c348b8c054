/*
 * Snap helper for a ViewPager2: while the pager is fake-dragging it reports no view to snap to,
 * and otherwise it returns the parent's findSnapView result.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2SnapHelper extends LinearSnapHelper {
   public final ViewPager2 viewPager;

   public ViewPager2SnapHelper(ViewPager2 pager) {
      this.viewPager = pager;
   }

   @Override
   public final View findSnapView(LayoutManager layoutManager) {
      return this.viewPager.isFakeDragging() ? null : super.findSnapView(layoutManager);
   }
}
