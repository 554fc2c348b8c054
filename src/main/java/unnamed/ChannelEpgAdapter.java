package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.Channel;

/**
 * Binds each entry of channels to an EPG channel row; the current channel, highlight color and
 * both listeners are handed to every holder this adapter creates.
 */
public final class ChannelEpgAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final List channels;
    public final Channel currentChannel;
    public final Integer highlightColor;
    public final ChannelSelectionListener2 channelListener;
    public final ActionDispatcher2 programListener;

    public ChannelEpgAdapter(List channels, Channel currentChannel, Integer highlightColor, ChannelSelectionListener2 channelListener, ActionDispatcher2 programListener) {
        this.channels = channels;
        this.currentChannel = currentChannel;
        this.highlightColor = highlightColor;
        this.channelListener = channelListener;
        this.programListener = programListener;
    }

    @Override
    public final int getItemCount() {
        return this.channels.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        Channel channel = (Channel) this.channels.get(position);
        View itemView = holder.itemView;
        int focusColor = holder.focusColor;
        Context context = itemView.getContext();
        // The casts below require bg_epg_channel_selector to be a StateListDrawable whose first
        // child is a GradientDrawable; any other resource shape throws ClassCastException.
        Drawable drawable = AppUtils2.getDrawable(context, R.drawable.bg_epg_channel_selector);
        StateListDrawable background = (StateListDrawable) drawable;
        DrawableContainer.DrawableContainerState state = (DrawableContainer.DrawableContainerState) background.getConstantState();
        int lineWidth = (int) context.getResources().getDimension(R.dimen.focus_line_width);
        // The first state of the selector gets a border in the holder's color
        Drawable firstState = state.getChildren()[0];
        ((GradientDrawable) firstState).setStroke(lineWidth, focusColor);
        itemView.setBackground(background);
        itemView.setOnFocusChangeListener(new FocusChangeHandler(holder, channel, (byte) 8));
        itemView.setOnClickListener(new ClickHandler(holder, channel, (byte) 17));
        ((TextView) itemView.findViewById(R.id.channel_number)).setText(String.valueOf(channel.getNumber()));
        ImageView banner = (ImageView) itemView.findViewById(R.id.channel_banner);
        ((ImageRequestBuilder) Glide.with(banner).load(channel.getImage()).diskCacheStrategy(CachePolicy.DEFAULT)).into(banner);
        ((TextView) itemView.findViewById(R.id.channel_name)).setText(channel.getName());
        ((ImageView) itemView.findViewById(R.id.block_icon)).setVisibility(!channel.isUserAvailable() ? View.VISIBLE : View.GONE);
        Channel selectedChannel = holder.currentChannel;
        // With no current channel in the holder, no row is marked selected; otherwise rows match
        // by id alone.
        itemView.setSelected(selectedChannel != null && channel.getId() == selectedChannel.getId());
        LogTree tree = Logger.TREE;
        channel.getId();
        channel.getName();
        channel.isUserAvailable();
        Object[] args = new Object[0];
        tree.getClass();
        Logger3.d(args);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false: the parent only supplies layout params, and the view is returned
        // unattached.
        View view = inflater.inflate(R.layout.item_program_channel, parent, false);
        view.getClass();
        return new ChannelViewHolder(view, this.currentChannel, this.highlightColor, this.channelListener, this.programListener);
    }
}
