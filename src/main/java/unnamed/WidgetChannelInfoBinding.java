/*
 * Holds the views of a channel info widget: a channel icon and two programme lines. The first line
 * has a playback type layout, icon and text, and the second has a playback type text. The fields
 * are public, mutable and null until set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of widget_channel_info that WidgetChannelInfo keeps. */
public final class WidgetChannelInfoBinding {
    public ImageView channelIcon;
    public LinearLayout firstPlaybackType;
    public ImageView firstPlaybackTypeIcon;
    public TextView firstPlaybackTypeText;
    public TextView firstProgramTime;
    public TextView firstProgramTitle;
    public TextView secondPlaybackType;
    public TextView secondProgramTime;
    public TextView secondProgramTitle;
}
