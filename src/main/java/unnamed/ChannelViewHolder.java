package unnamed;

import android.view.View;

import ua.lormelor.common.models.Channel;

/**
 * A channel row of the EPG dialog (ChannelEpgAdapter): focus hands the channel to listener, a
 * click to clickListener; focusColor strokes the row's focused background.
 */
public final class ChannelViewHolder extends BaseViewHolder {
    public final Channel currentChannel;
    public final int focusColor;
    public final ChannelSelectionListener2 listener;
    public final ActionDispatcher2 clickListener;

    public ChannelViewHolder(View view, Channel currentChannel, Integer focusColor, ChannelSelectionListener2 listener, ActionDispatcher2 clickListener) {
        super(view);
        this.currentChannel = currentChannel;
        this.focusColor = focusColor;
        this.listener = listener;
        this.clickListener = clickListener;
    }
}
