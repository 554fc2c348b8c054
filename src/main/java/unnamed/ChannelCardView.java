package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.Channel;

/** Card for one Channel: its image, tagged as a channel card. */
public final class ChannelCardView extends FrameLayout {
    public Channel channel;
    public final ImageView imageView;

    public ChannelCardView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setTag(context.getString(R.string.tag_channel_card));
        setFocusable(true);
    }

    public final Channel getChannel() {
        return channel;
    }

    public final void setChannel(Channel value) {
        this.channel = value;
        AppUtils2.loadImageWithPlaceholder(imageView, value.getImage(), null, null);
    }
}
