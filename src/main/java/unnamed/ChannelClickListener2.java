package unnamed;

import android.view.View;

import ua.lormelor.androidtv.modules.ChannelCatActivity;
import ua.lormelor.common.models.Channel;

public final class ChannelClickListener2 implements View.OnClickListener {
    public final ChannelCatActivity activity;
    public final long categoryId;

    public ChannelClickListener2(ChannelCatActivity activity, long categoryId) {
        this.activity = activity;
        this.categoryId = categoryId;
    }

    /**
     * The clicked view must be a ChannelCardView or the cast throws. A null channel still reaches
     * openPlayer with this category id.
     */
    @Override
    public final void onClick(View view) {
        Channel channel = ((ChannelCardView) view).getChannel();
        if (channel != null) {
            channel.getName();
        }
        Object[] args = new Object[0];
        Logger3.d(args);
        this.activity.openPlayer(channel, this.categoryId, 0L);
    }
}
