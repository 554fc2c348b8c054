/*
 * Drives one RecyclerView over a mixed list of ChannelCategory objects and EpgChannelItem rows. It
 * picks a view type per position, inflates a layout per type, and binds a name, or a channel's
 * number, logo, name and lock icon. The single listener field is cast by type when a holder is
 * created, so the list's contents and the listener passed in must agree, or a ClassCastException
 * follows.
 */
package unnamed;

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
import ua.lormelor.common.models.ChannelCategory;

/**
 * The guide dialog's two lists (ActivityFragment): its categories, whose focus goes to the
 * ActionDispatcher5 listener, or its channel rows (EpgChannelItem: a category header, then one row
 * per channel), whose focus goes to the RecordButtonHandler listener.
 */
public final class GuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final ChannelViewModel viewModel;
    public final int color;
    public final Object listener;

    public GuideAdapter(List items, ChannelViewModel viewModel, int color, Object listener) {
        this.items = items;
        this.viewModel = viewModel;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** 0 a category, 1 a header row, 2 a channel row. */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ChannelCategory) {
            return 0;
        }
        // Anything that is not a ChannelCategory is cast to EpgChannelItem, so any other item type
        // throws here. Example: a row with typeFlag false yields 1, a header.
        return ((EpgChannelItem) item).typeFlag ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Channel rows get their own layout plus the focusable selector background. Headers and
        // categories share the divider layout.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_program_channel, parent, false);
            view.setFocusable(true);
            view.setBackgroundResource(R.drawable.bg_epg_channel_selector);
            return new ItemViewHolder2(view, viewModel, (RecordButtonHandler) listener, color);
        }
        View view = inflater.inflate(R.layout.epg_divider_card, parent, false);
        // Headers return before being made focusable, so D-pad focus passes over them; categories
        // go on to become focusable below.
        if (viewType == 1) {
            return new SimpleViewHolder(view);
        }
        view.setFocusable(true);
        view.setBackgroundResource(R.drawable.bg_epg_channel_selector);
        return new CategoryItemHolder(view, (ActionDispatcher5) listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        View itemView = holder.itemView;
        if (item instanceof ChannelCategory) {
            ChannelCategory category = (ChannelCategory) item;
            ((TextView) itemView.findViewById(R.id.name)).setText(category.getName());
            // The focus listener is set again on each bind, so a recycled holder reports its
            // current category and not an earlier one. Kind 4 marks a category and kind 5, below,
            // a channel.
            itemView.setOnFocusChangeListener(new FocusChangeHandler3(holder, category, (byte) 4));
            return;
        }
        EpgChannelItem row = (EpgChannelItem) item;
        // A header row only shows its category name and gets no focus listener.
        if (!row.typeFlag) {
            ((TextView) itemView.findViewById(R.id.name)).setText(row.catName);
            return;
        }
        Channel channel = row.channel;
        ((TextView) itemView.findViewById(R.id.channel_number)).setText(String.valueOf(channel.getNumber()));
        ImageView banner = (ImageView) itemView.findViewById(R.id.channel_banner);
        // Glide.with(banner) ties the load to the view's lifecycle, and into(banner) cancels any
        // earlier load on this recycled view before starting the new one.
        Glide.with(banner).load(channel.getImage()).into(banner);
        ((TextView) itemView.findViewById(R.id.channel_name)).setText(channel.getName());
        ((ImageView) itemView.findViewById(R.id.block_icon)).setVisibility(!channel.isUserAvailable() ? View.VISIBLE : View.GONE);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(holder, channel, (byte) 5));
    }
}
