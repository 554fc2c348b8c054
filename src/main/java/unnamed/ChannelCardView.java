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
        // Sized from dimens: Glide loads only into an image that has a size.
        addView(imageView, new LayoutParams(getResources().getDimensionPixelSize(R.dimen.channel_card_width), getResources().getDimensionPixelSize(R.dimen.channel_card_height)));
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
