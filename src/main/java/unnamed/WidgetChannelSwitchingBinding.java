/*
 * Holds the views of the channel switching widget. These are the root, the current channel's icon,
 * programme time and title, the group infoGroup, and the previous and next channel containers,
 * each with its icon. Every field is final and set once by the constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ua.lormelor.androidtv.widget.WidgetChannelSwitching;

/** The views of widget_channel_switching that WidgetChannelSwitching keeps. */
public final class WidgetChannelSwitchingBinding {
    public final WidgetChannelSwitching root;
    public final ImageView channelIcon;
    public final TextView programTime;
    public final TextView programTitle;
    public final Group infoGroup;
    public final LinearLayout nextChannelContainer;
    public final ImageView nextChannelIcon;
    public final LinearLayout prevChannelContainer;
    public final ImageView prevChannelIcon;

    /**
     * The parameters are positional and several share a type. Swapping two ImageViews or two
     * LinearLayouts still compiles but binds the wrong view, and nothing here checks for null.
     */
    public WidgetChannelSwitchingBinding(WidgetChannelSwitching root, ImageView channelIcon, TextView programTime,
            TextView programTitle, Group infoGroup, LinearLayout nextChannelContainer, ImageView nextChannelIcon,
            LinearLayout prevChannelContainer, ImageView prevChannelIcon) {
        this.root = root;
        this.channelIcon = channelIcon;
        this.programTime = programTime;
        this.programTitle = programTitle;
        this.infoGroup = infoGroup;
        this.nextChannelContainer = nextChannelContainer;
        this.nextChannelIcon = nextChannelIcon;
        this.prevChannelContainer = prevChannelContainer;
        this.prevChannelIcon = prevChannelIcon;
    }
}
