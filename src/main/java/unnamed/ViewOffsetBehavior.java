/*
 * CoordinatorLayout behavior that lays out its child, records the child's laid-out top and left in
 * a ViewOffsetHelper created on the first layout, and then offsets the view against those recorded
 * values.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends Behavior {
   public ViewOffsetHelper viewOffsetHelper;

   public ViewOffsetBehavior() {
   }

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      // The layout itself goes through layoutChild first, so the recorded position reflects this
      // pass. Subclasses can override layoutChild.
      this.layoutChild(parent, child, layoutDirection);
      ViewOffsetHelper helper = this.viewOffsetHelper;
      // The helper is created once, on the first layout, and stays bound to that first child.
      if (helper == null) {
         helper = new ViewOffsetHelper(child);
         this.viewOffsetHelper = helper;
      }

      // Remember the laid-out position, then move the view back onto it.
      View view = helper.view;
      helper.layoutTop = view.getTop();
      helper.layoutLeft = view.getLeft();
      ViewOffsetHelper current = this.viewOffsetHelper;
      View target = current.view;
      // current.view is the same child whose top was just stored. For example, a top of 120 gives
      // 0 - (120 - 120) = 0, and the left offset works the same way.
      int topOffset = 0 - (target.getTop() - current.layoutTop);
      WeakHashMap tags = ViewTags.TAGS;
      target.offsetTopAndBottom(topOffset);
      target.offsetLeftAndRight(0 - (target.getLeft() - current.layoutLeft));
      // Returning true tells CoordinatorLayout that the behavior has laid out the child itself.
      return true;
   }

   public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      parent.p(child, layoutDirection);
   }
}
