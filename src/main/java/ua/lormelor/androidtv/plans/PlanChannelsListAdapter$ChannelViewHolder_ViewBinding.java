/*
 * Points a channel row's holder at its icon view on construction and drops that reference again on
 * unbind.
 */
package ua.lormelor.androidtv.plans;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ua.lormelor.androidtv.R;

public class PlanChannelsListAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  private PlanChannelsListAdapter.ChannelViewHolder target;

  public PlanChannelsListAdapter$ChannelViewHolder_ViewBinding(PlanChannelsListAdapter.ChannelViewHolder target, View source) {
    this.target = target;
    target.channelIcon = butterknife.b.a.c(source, R.id.channelIcon, "field 'channelIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlanChannelsListAdapter.ChannelViewHolder target = this.target;
    // A repeated unbind returns quietly, because the first call already set target to null.
    if (target == null) {
      return;
    }
    this.target = null;
    target.channelIcon = null;
  }
}
