package ua.lormelor.androidtv.plans;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ua.lormelor.androidtv.R;

/**
 * Binds channelIcon from the item_plan_channel layout, which must define R.id.channelIcon as an
 * ImageView.
 */
public class PlanChannelsListAdapter$ChannelViewHolder_ViewBinding implements Unbinder {
  public PlanChannelsListAdapter$ChannelViewHolder_ViewBinding(PlanChannelsListAdapter.ChannelViewHolder target, View source) {
    target.channelIcon = butterknife.b.a.c(source, R.id.channelIcon, "field 'channelIcon'", ImageView.class);
  }
}
