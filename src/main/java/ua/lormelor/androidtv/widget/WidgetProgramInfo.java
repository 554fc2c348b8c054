/*
 * Shows what is on air for a channel: setChannel always sets the time label to the on-air string
 * and shows the red dot, then asks the hosting activity's channel view model for the current
 * program. A program with a non-empty title fills the title and a "start - stop" range, and
 * showDetails makes them visible; otherwise hideDetails removes the title, the range and the time
 * container. The constructor must bind all five child views and set the time format before any of
 * these methods runs.
 */
package ua.lormelor.androidtv.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import java.text.DateFormat;

import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.ChannelCatActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.Program;

import unnamed.AppUtils2;
import unnamed.ChannelViewModel;
import unnamed.Logger3;
import unnamed.ProgramInfoViews;

public final class WidgetProgramInfo extends FrameLayout {

    /**
     * Taken from the user's system 12 or 24 hour setting at construction; because the field is
     * final, this instance keeps that format even if the setting changes later.
     */
    public final DateFormat timeFormat;
    public final ProgramInfoViews views;

    public WidgetProgramInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_program_info, this);
        // Bind the child views; fails with the id of the first missing one
        int id = R.id.pi_current_time_line;
        TextView currentTimeLine = (TextView) ViewBindings.findChildViewById(this, id);
        if (currentTimeLine != null) {
            id = R.id.pi_image_red_dot;
            ImageView redDot = (ImageView) ViewBindings.findChildViewById(this, id);
            if (redDot != null) {
                id = R.id.pi_time;
                TextView time = (TextView) ViewBindings.findChildViewById(this, id);
                if (time != null) {
                    id = R.id.pi_time_container;
                    LinearLayout timeContainer = (LinearLayout) ViewBindings.findChildViewById(this, id);
                    if (timeContainer != null) {
                        id = R.id.pi_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(this, id);
                        if (title != null) {
                            this.views = new ProgramInfoViews(this, currentTimeLine, redDot, time, timeContainer, title);
                            DateFormat format = android.text.format.DateFormat.getTimeFormat(context);
                            this.timeFormat = format;
                            // Returning here skips the throw below, so reaching the throw means
                            // one of the lookups returned null.
                            return;
                        }
                    }
                }
            }
        }
        // Intrinsics.throwJavaNpe raises a NullPointerException whose message carries the full
        // resource name of the id that failed.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        // Never runs; it only tells Java that the constructor cannot complete past this point with
        // the final fields unset.
        throw null;
    }

    public final void showDetails() {
        // 0 is View.VISIBLE; the red dot and the time label are left as they are.
        ProgramInfoViews lazyViewModel = this.views;
        ((LinearLayout) lazyViewModel.timeContainer).setVisibility(0);
        ((TextView) lazyViewModel.currentTimeLine).setVisibility(0);
        ((TextView) lazyViewModel.title).setVisibility(0);
    }

    public final void hideDetails() {
        // 8 is View.GONE, which also frees the space in the layout; the red dot and the on-air
        // label stay visible.
        ProgramInfoViews lazyViewModel = this.views;
        ((LinearLayout) lazyViewModel.timeContainer).setVisibility(8);
        ((TextView) lazyViewModel.currentTimeLine).setVisibility(8);
        ((TextView) lazyViewModel.title).setVisibility(8);
    }

    /**
     * Picks the view model by host: MainActivity exposes it as a field, and ChannelCatActivity
     * through the value of its lazily resolved viewModel.
     */
    private final ChannelViewModel getTvViewModel() {
        Context context = getContext();
        Activity activity = AppUtils2.unwrapActivity(context);
        if (activity instanceof MainActivity) {
            return ((MainActivity) activity).channelViewModel;
        } else if (activity instanceof ChannelCatActivity) {
            Object value = ((ChannelCatActivity) activity).viewModel.getValue();
            return (ChannelViewModel) value;
        } else {
            return ((MainActivity) activity).channelViewModel;
        }
    }

    public final void setChannel(Channel ch) {
        Logger3.d(new Object[0]);
        ((TextView) this.views.time).setText(getResources().getString(R.string.on_air));
        ((ImageView) this.views.redDot).setVisibility(0);
        // A null program and a program with an empty title both lead to hideDetails, so no title
        // or time range from a previous channel stays on screen.
        Program epgData = getTvViewModel().getCurrentProgram(ch);
        if (epgData != null) {
            String title = epgData.getTitle();

            if (title.length() > 0) {
                showDetails();
                ((TextView) this.views.title).setText(epgData.getTitle());
                String startText = this.timeFormat.format(epgData.getStart());
                String stopText = this.timeFormat.format(epgData.getStop());
                ((TextView) this.views.currentTimeLine).setText(startText + " - " + stopText);
                return;
            }
        }
        hideDetails();
    }
}
