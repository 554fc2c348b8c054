package unnamed;

import kotlin.jvm.internal.Ref;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.common.models.Channel;

/**
 * Runs 2 s after the last typed digit: hides the typed number and plays the channel it named. A
 * channel found outside the current category is played in the all-channels category.
 */
public final class ChannelNumberTask implements Runnable {
    public final Channel channel;
    public final LiteTvActivity activity;
    public final boolean inCategory;

    public ChannelNumberTask(Channel channel, LiteTvActivity activity, boolean inCategory) {
        this.channel = channel;
        this.activity = activity;
        this.inCategory = inCategory;
    }

    @Override
    public void run() {
        activity.binding.inputChannelNumber.setVisibility(android.view.View.GONE);
        activity.channelNumberInput = 0;
        if (channel != null) {
            Ref.ObjectRef<Channel> holder = new Ref.ObjectRef<>();
            holder.element = channel;
            activity.checkChannelAccess(channel, new PlayChannelAction(holder, activity, inCategory));
        }
    }
}
