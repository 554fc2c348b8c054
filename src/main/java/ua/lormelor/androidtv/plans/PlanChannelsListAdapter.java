/*
 * Backs a list that mixes channel rows and section header rows from one untyped list. Each Channel
 * item becomes an icon row, and every other item is cast to a String title. The type code (0 for
 * Channel, 1 otherwise) picks both the layout that is inflated and the holder class. The binding
 * code casts the holder using the same instanceof test, so the two tests must agree. Channel
 * banners are loaded through Glide with a placeholder, and the load is skipped when the hosting
 * activity is going away.
 */
package ua.lormelor.androidtv.plans;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.c;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.resource.bitmap.i_2;
import com.bumptech.glide.load.resource.bitmap.y;

import java.util.ArrayList;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.Channel;

public class PlanChannelsListAdapter extends RecyclerView.h_2<RecyclerView.d0> {
    private Context context;
    /**
     * Must hold only Channel objects and String section titles; any other element fails the String
     * cast when bound.
     */
    private ArrayList<?> items;

    public PlanChannelsListAdapter(Context context, ArrayList<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int h() {
        return items.size();
    }

    @Override
    public int j(int position) {
        // 0 marks a channel row and 1 a section row; the holder-creating method below relies on
        // exactly these two codes.
        return items.get(position) instanceof Channel ? 0 : 1;
    }

    @Override
    public void u(RecyclerView.d0 holder, int position) {
        // The cast assumes the holder was built for this item's type code; a Channel landing in a
        // SectionViewHolder would throw ClassCastException.
        if (items.get(position) instanceof Channel) {
            ((ChannelViewHolder) holder).bindChannel((Channel) items.get(position));
        } else {
            ((SectionViewHolder) holder).bindTitle((String) items.get(position));
        }
    }

    @Override
    public RecyclerView.d0 w(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_channel, parent, false);
            return new ChannelViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_channel_section, parent, false);
            return new SectionViewHolder(view);
        }
    }

    public class ChannelViewHolder extends RecyclerView.d0 {
        private Channel channel;
        @BindView(R.id.channelIcon)
        ImageView channelIcon;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.b(this, itemView);
        }

        private void loadIcon() {
            // Fallback used when either the channel or its banner is null.
            String imageUrl = "http://";
            if (channel != null && channel.getBanner() != null) {
                imageUrl = channel.getBanner();
            }

            // Glide refuses to start loads for a destroyed activity, so nothing is requested when
            // the context is one that is finishing or destroyed.
            if (context instanceof Activity
                    && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
                return;
            }
            // Any failure while building or starting the request is printed and swallowed, so
            // binding the row still completes.
            try {
                c.t(context)
                        .s(imageUrl)
                        .r0(new i_2(), new y(2))
                        .c0(R.drawable.image_banner_placeholder)
                        .k(R.drawable.image_banner_placeholder)
                        .E0(channelIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whether or not the load started, keeping focus off the icon view itself.
            channelIcon.setFocusable(false);
        }

        public void bindChannel(Channel channel) {
            this.channel = channel;
            loadIcon();
        }
    }

    public class SectionViewHolder extends RecyclerView.d0 {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.content)
        View content;

        SectionViewHolder(View view) {
            super(view);
            ButterKnife.b(this, view);
        }

        public void bindTitle(String title) {
            this.title.setText(title);
            // An empty title hides the content view and any other title shows it; title must not
            // be null here.
            if (title.equals("")) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }
        }
    }
}
