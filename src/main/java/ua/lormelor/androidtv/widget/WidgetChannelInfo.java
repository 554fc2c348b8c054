/*
 * Shows one channel's current and following programme in an inflated layout. The constructor finds
 * every required child view, wraps them in a WidgetChannelInfoBinding held in views, and then
 * resets the display through bindChannelInfo. bindChannelInfo is the public entry point: it loads
 * the channel icon, hands each programme to setFirstProgram or setSecondProgram, and finally picks
 * the playback label from the ContentMode and the channel's future flag. Every method reads views,
 * so none may run before the constructor has stored the binding.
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

import java.text.SimpleDateFormat;
import java.util.Locale;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.Program;

import unnamed.AppUtils2;
import unnamed.ContentMode;
import unnamed.Logger3;
import unnamed.WidgetChannelInfoBinding;

public final class WidgetChannelInfo extends ConstraintLayout {
    /**
     * Binding with the nine child views found in the constructor; assigned once and read by every
     * other method.
     */
    public final WidgetChannelInfoBinding views;

    /**
     * Inflates the layout into this view itself, so the lookups below search its own children; a
     * missing id ends construction with a NullPointerException naming that id's resource.
     */
    public WidgetChannelInfo(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.widget_channel_info, this);

        // Each required child view is looked up in turn; the last id tried is reported if one is missing
        int viewId = R.id.channel_icon;
        final ImageView channelIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
        if (channelIcon != null) {
            viewId = R.id.first_playback_type;
            final LinearLayout firstPlaybackType = (LinearLayout) ViewBindings.findChildViewById(this, viewId);
            if (firstPlaybackType != null) {
                viewId = R.id.first_playback_type_icon;
                final ImageView firstPlaybackTypeIcon = (ImageView) ViewBindings.findChildViewById(this, viewId);
                if (firstPlaybackTypeIcon != null) {
                    viewId = R.id.first_playback_type_text;
                    final TextView firstPlaybackTypeText = (TextView) ViewBindings.findChildViewById(this, viewId);
                    if (firstPlaybackTypeText != null) {
                        viewId = R.id.first_program_time;
                        final TextView firstProgramTime = (TextView) ViewBindings.findChildViewById(this, viewId);
                        if (firstProgramTime != null) {
                            viewId = R.id.first_program_title;
                            final TextView firstProgramTitle = (TextView) ViewBindings.findChildViewById(this, viewId);
                            if (firstProgramTitle != null) {
                                viewId = R.id.second_playback_type;
                                final TextView secondPlaybackType = (TextView) ViewBindings.findChildViewById(this, viewId);
                                if (secondPlaybackType != null) {
                                    viewId = R.id.second_program_time;
                                    final TextView secondProgramTime = (TextView) ViewBindings.findChildViewById(this, viewId);
                                    if (secondProgramTime != null) {
                                        viewId = R.id.second_program_title;
                                        final TextView secondProgramTitle = (TextView) ViewBindings.findChildViewById(this, viewId);
                                        if (secondProgramTitle != null) {
                                            final WidgetChannelInfoBinding bind = new WidgetChannelInfoBinding();
                                            bind.channelIcon = channelIcon;
                                            bind.firstPlaybackType = firstPlaybackType;
                                            bind.firstPlaybackTypeIcon = firstPlaybackTypeIcon;
                                            bind.firstPlaybackTypeText = firstPlaybackTypeText;
                                            bind.firstProgramTime = firstProgramTime;
                                            bind.firstProgramTitle = firstProgramTitle;
                                            bind.secondPlaybackType = secondPlaybackType;
                                            bind.secondProgramTime = secondProgramTime;
                                            bind.secondProgramTitle = secondProgramTitle;
                                            this.views = bind;

                                            // Starts in a blank state: both programme rows are
                                            // cleared, and the first label reads on air because
                                            // AIR takes the on-air branch of bindChannelInfo.
                                            this.bindChannelInfo(null, null, null, ContentMode.AIR);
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
        // Reached only when a lookup returned null; viewId still holds that id, e.g.
        // R.id.second_program_time when the first seven views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(viewId)));
    }

    /**
     * Fills the first row with the programme title and its start time, or clears both texts for a
     * null programme; the playback-type row is set to 0 (View.VISIBLE) in either case.
     */
    private final void setFirstProgram(final Program program) {
        final WidgetChannelInfoBinding views = this.views;
        if (program != null) {
            ((TextView) views.firstProgramTitle).setText(program.getTitle());
            // Day.month then hour:minute, e.g. a start on 5 March at 14:30 is shown as "05.03,
            // 14:30".
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM, HH:mm", Locale.getDefault());
            final String startText = dateFormat.format(program.getStart());
            ((TextView) views.firstProgramTime).setText(startText);
            ((LinearLayout) views.firstPlaybackType).setVisibility(0);
        }
        else {
            ((TextView) views.firstProgramTitle).setText("");
            ((TextView) views.firstProgramTime).setText("");
            ((LinearLayout) views.firstPlaybackType).setVisibility(0);
        }
    }

    /**
     * Fills the second row with the title and the start-to-stop range; with no programme the texts
     * are cleared and its playback-type label gets 4 (View.INVISIBLE), which keeps its space in
     * the layout.
     */
    private final void setSecondProgram(final Program program) {
        final WidgetChannelInfoBinding views = this.views;
        if (program != null) {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            ((TextView) views.secondProgramTitle).setText(program.getTitle());
            // Both ends use hour:minute only, e.g. a programme from 21:00 to 22:15 reads "21:00 -
            // 22:15".
            final String timeText = dateFormat.format(program.getStart()) + " - " + dateFormat.format(program.getStop());
            ((TextView) views.secondProgramTime).setText(timeText);
            ((TextView) views.secondPlaybackType).setVisibility(0);
        }
        else {
            ((TextView) views.secondProgramTitle).setText("");
            ((TextView) views.secondProgramTime).setText("");
            ((TextView) views.secondPlaybackType).setVisibility(4);
        }
    }

    /**
     * Any argument may be null. A null channel leaves whatever icon was shown before, while null
     * programmes clear their rows. The label step runs after the row helpers and changes only the
     * first row's icon and text.
     */
    public final void bindChannelInfo(final Channel channel, final Program program, final Program program2, final ContentMode contentMode) {
        if (channel != null) {
            channel.getName();
        }
        if (program != null) {
            program.getTitle();
        }
        if (program2 != null) {
            program2.getTitle();
        }
        Logger3.log(new Object[0]);

        final WidgetChannelInfoBinding views = this.views;
        if (channel != null) {
            channel.getImage();
            Logger3.log();
            // The image address is passed to AppUtils2 with both extra arguments null.
            final ImageView channelIcon = (ImageView) views.channelIcon;
            final String image = channel.getImage();
            AppUtils2.loadImageWithPlaceholder(channelIcon, image, null, null);
        }

        this.setFirstProgram(program);
        this.setSecondProgram(program2);

        // The catalog ending is taken only when the mode is ARCHIVE, TIMESHIFT, TIMESHIFT_REC or
        // FUTURE and the channel is non-null and getHasFuture() is true; it hides the icon with 8
        // (View.GONE). Every other combination, including a null mode, enters this block.
        if (contentMode != ContentMode.ARCHIVE
                && contentMode != ContentMode.TIMESHIFT
                && contentMode != ContentMode.TIMESHIFT_REC
                && contentMode != ContentMode.FUTURE
                || channel == null
                || !channel.getHasFuture()) {

            // Inside this block AIR and AIR_REC show the on-air label tinted colorBrand. Any other
            // mode, e.g. ARCHIVE for a channel without future, or a null mode, shows the
            // in-recording label tinted colorGreen.
            if (contentMode != ContentMode.AIR && contentMode != ContentMode.AIR_REC) {
                ((ImageView) views.firstPlaybackTypeIcon).setVisibility(0);
                ((ImageView) views.firstPlaybackTypeIcon).setColorFilter(this.getResources().getColor(R.color.colorGreen));
                ((TextView) views.firstPlaybackTypeText).setText(R.string.in_recording);
                return;
            }

            ((ImageView) views.firstPlaybackTypeIcon).setVisibility(0);
            ((ImageView) views.firstPlaybackTypeIcon).setColorFilter(this.getResources().getColor(R.color.colorBrand));
            ((TextView) views.firstPlaybackTypeText).setText(R.string.on_air);
            return;
        }

        ((ImageView) views.firstPlaybackTypeIcon).setVisibility(8);
        ((ImageView) views.firstPlaybackTypeIcon).setColorFilter(this.getResources().getColor(R.color.colorGreen));
        ((TextView) views.firstPlaybackTypeText).setText(R.string.catalog);
    }
}
