/*
 * A LinearLayoutManager whose R0 override builds a TvSmoothScroller for the given RecyclerView,
 * sets its target position and passes it to S0.
 */
package ua.lormelor.androidtv.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SmoothScroller;
import unnamed.TvSmoothScroller;

public final class TvLayoutManager extends LinearLayoutManager {

  @Override
  public final void R0(RecyclerView recyclerView, int position) {
    SmoothScroller tvSmoothScroller = new TvSmoothScroller(recyclerView.getContext(), (byte) 2);
    tvSmoothScroller.mTargetPosition = position;
    S0(tvSmoothScroller);
  }

  protected TvLayoutManager() {
    super(null);
  }
}
