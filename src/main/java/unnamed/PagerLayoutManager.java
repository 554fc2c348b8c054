/*
 * Linear layout manager tied to one ViewPager2. D0 always returns false. Extra layout space comes
 * from the pager's offscreen page limit. f0 writes into info a row or column index taken from the
 * view, chosen by the pager's orientation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends LinearLayoutManager {
  public final ViewPager2 pager;

  public PagerLayoutManager(ViewPager2 viewPager2, Context context) {
    super(context);
    this.pager = viewPager2;
  }

  @Override
  public final boolean D0(RecyclerView recyclerView, View view, Rect rect, boolean immediate, boolean focusedChildVisible) {
    return false;
  }

  @Override
  public final void U0(a03 state, int[] extraSpace) {
    ViewPager2 viewPager2 = this.pager;
    int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
    // A limit of -1 keeps the base calculation. Otherwise both sides get the page size times the
    // limit; for example, 1080-pixel pages with a limit of 2 give 2160 on each side.
    if (offscreenPageLimit == -1) {
      super.U0(state, extraSpace);
    } else {
      int pageSize = viewPager2.getPageSize() * offscreenPageLimit;
      extraSpace[0] = pageSize;
      extraSpace[1] = pageSize;
    }
  }

  @Override
  public final void e0(ud0 recycler, a03 state, u2 info) {
    super.e0(recycler, state, info);
    this.pager.D.getClass();
  }

  @Override
  public final void f0(
      ud0 recycler,
      a03 state,
      View view,
      u2 info) {
    ViewPager2 viewPager2 = (ViewPager2) this.pager.D.e;
    int column = 0;
    // Orientation 1 puts rz2.N(view) in row and orientation 0 puts it in column. The other index
    // stays 0, and both spans are 1.
    int row =
        viewPager2.getOrientation() == 1
            ? rz2.N(view)
            : 0;
    if (viewPager2.getOrientation() == 0) {
      viewPager2.q.getClass();
      column = rz2.N(view);
    }
    info.j(t2.b(false, row, 1, column, 1));
  }

  @Override
  public final boolean w0(ud0 recycler, a03 state, int action, Bundle bundle) {
    this.pager.D.getClass();
    return super.w0(recycler, state, action, bundle);
  }
}
