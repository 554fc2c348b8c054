/*
 * Drives the channel-switching overlay. The constructor checks that the layout holds every
 * required view and keeps eight of them in a WidgetChannelSwitchingBinding. Callers then set the
 * current channel's icon with setChannel, its programme with setProgram and the neighbouring
 * channels with updateChannels, and show or hide the information block with setInfoVisible. The
 * setters touch only views and keep no other state, so after construction they can be called in
 * any order.
 */
package ua.lormelor.androidtv.widget;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.Program;

import unnamed.AppUtils2;
import unnamed.Logger3;
import unnamed.WidgetChannelSwitchingBinding;

public final class WidgetChannelSwitching extends ConstraintLayout {
    /**
     * Binding created once in the constructor; the playback-type views checked there are not part
     * of it.
     */
    public final WidgetChannelSwitchingBinding views;

    /**
     * Inflates the switching layout into this view; if any checked id is absent, the constructor
     * throws a NullPointerException naming the resource of the last id tried.
     */
    public WidgetChannelSwitching(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.widget_channel_switching, this);

        // Some views are only checked for presence and not kept
        int viewId = R.id.channel_icon_cw;
        final ImageView channelIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
        if (channelIcon != null) {
            viewId = R.id.first_playback_type_cw;
            if ((LinearLayout) ViewBindings.findChildViewById(this, viewId) != null) {
                viewId = R.id.first_playback_type_icon_cw;
                if ((ImageView) ViewBindings.findChildViewById(this, viewId) != null) {
                    viewId = R.id.first_playback_type_text_cw;
                    if ((TextView) ViewBindings.findChildViewById(this, viewId) != null) {
                        viewId = R.id.first_program_time_cw;
                        final TextView programTime = (TextView) ViewBindings.findChildViewById(this, viewId);
                        if (programTime != null) {
                            viewId = R.id.first_program_title_cw;
                            final TextView programTitle = (TextView) ViewBindings.findChildViewById(this, viewId);
                            if (programTitle != null) {
                                viewId = R.id.group_info_cw;
                                final Group infoGroup = (Group) ViewBindings.findChildViewById(this, viewId);
                                if (infoGroup != null) {
                                    viewId = R.id.next_channel_container_cw;
                                    final LinearLayout nextChannelContainer = (LinearLayout) ViewBindings.findChildViewById(this, viewId);
                                    if (nextChannelContainer != null) {
                                        viewId = R.id.next_channel_icon_cw;
                                        final ImageView nextChannelIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
                                        if (nextChannelIcon != null) {
                                            viewId = R.id.prev_channel_container_cw;
                                            final LinearLayout prevChannelContainer = (LinearLayout) ViewBindings.findChildViewById(this, viewId);
                                            if (prevChannelContainer != null) {
                                                viewId = R.id.prev_channel_icon_cw;
                                                final ImageView prevChannelIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
                                                if (prevChannelIcon != null) {
                                                    // The binding receives this view as its root plus
                                                    // the eight views kept above, in the order its
                                                    // constructor takes them.
                                                    this.views = new WidgetChannelSwitchingBinding(this, channelIcon, programTime, programTitle,
                                                            infoGroup, nextChannelContainer, nextChannelIcon,
                                                            prevChannelContainer, prevChannelIcon);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a missing view, and viewId names the failed lookup, e.g.
        // R.id.group_info_cw when the programme views were found but the group was not.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(viewId)));
    }

    /**
     * The channel must not be null, since its image is read without a check; the icon is loaded
     * through AppUtils2 with both extra arguments null.
     */
    public final void setChannel(final Channel channel) {
        final WidgetChannelSwitchingBinding views = this.views;
        final ImageView channelIcon = (ImageView) views.channelIcon;
        final String image = channel.getImage();

        AppUtils2.loadImageWithPlaceholder(channelIcon, image, null, null);
    }

    /**
     * Switches the info group between 0 (View.VISIBLE) and 8 (View.GONE); a ConstraintLayout Group
     * applies this to every view it references, and GONE also frees their space.
     */
    public final void setInfoVisible(final boolean visible) {
        final WidgetChannelSwitchingBinding views = this.views;
        final Group group = (Group) views.infoGroup;
        int visibility;
        if (visible) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        group.setVisibility(visibility);
    }

    /**
     * Shows the programme title and start time; null clears both texts and leaves the other views
     * untouched.
     */
    public final void setProgram(final Program program) {
        final WidgetChannelSwitchingBinding views = this.views;
        if (program != null) {
            ((TextView) views.programTitle).setText(program.getTitle());
            // Day/month then time, e.g. 5 March at 14:30 becomes "05/03, 14:30"; the separator is
            // a slash, unlike the dot used by the channel info widget.
            final SimpleDateFormat format = new SimpleDateFormat("dd/MM, HH:mm", Locale.getDefault());
            final String startText = format.format(program.getStart());
            ((TextView) views.programTime).setText(startText);
        } else {
            ((TextView) views.programTitle).setText("");
            ((TextView) views.programTime).setText("");
        }
    }

    /**
     * The first channel fills the previous slot and the second fills the next slot, each on its
     * own. A present channel loads its image and shows its container. A null one drops the
     * drawable and sets the container to 4 (View.INVISIBLE), so its space in the layout is kept.
     */
    public final void updateChannels(final Channel channel, final Channel channel2) {
        if (channel != null) {
            channel.getName();
        }
        if (channel2 != null) {
            channel2.getName();
        }
        Logger3.log(new Object[0]);

        final WidgetChannelSwitchingBinding views = this.views;
        if (channel != null) {
            final ImageView prevChannelIcon = (ImageView) views.prevChannelIcon;
            final String image = channel.getImage();

            AppUtils2.loadImageWithPlaceholder(prevChannelIcon, image, null, null);
            ((LinearLayout) views.prevChannelContainer).setVisibility(0);
        } else {
            ((ImageView) views.prevChannelIcon).setImageDrawable(null);
            ((LinearLayout) views.prevChannelContainer).setVisibility(4);
        }

        if (channel2 != null) {
            final ImageView nextChannelIcon = (ImageView) views.nextChannelIcon;
            final String image = channel2.getImage();

            AppUtils2.loadImageWithPlaceholder(nextChannelIcon, image, null, null);
            ((LinearLayout) views.nextChannelContainer).setVisibility(0);
        } else {
            ((ImageView) views.nextChannelIcon).setImageDrawable(null);
            ((LinearLayout) views.nextChannelContainer).setVisibility(4);
        }
    }
}
