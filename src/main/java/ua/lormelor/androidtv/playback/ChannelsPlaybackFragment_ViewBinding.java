/*
 * Populates the view fields of a ChannelsPlaybackFragment from a view hierarchy by resource id,
 * all within the constructor. The fragment's fields therefore hold views only after this binding
 * has been built with the fragment's root view as source. The bound views are the video surface,
 * the overlay and shutter layers, program and channel info, the clock, channel-number entry,
 * action and toast text, and the neighbouring-channel arrows and icons.
 */
package ua.lormelor.androidtv.playback;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.androidtv.R;

public class ChannelsPlaybackFragment_ViewBinding implements Unbinder {
    /**
     * Each field is assigned from source using the id in R.id. The quoted text names the target
     * field so that an error about a missing view can say which field it was.
     */
    public ChannelsPlaybackFragment_ViewBinding(final ChannelsPlaybackFragment target, View source) {

        target.mVideoSurfaceView = Utils.c(source, R.id.video_surface, "field 'mVideoSurfaceView'", SurfaceView.class);
        // Plain View fields go through Butter Knife's findRequiredView, which throws when source
        // has no view with the id, rather than leaving the field null.
        target.mBackgroundView = Utils.findRequiredView(source, R.id.playerGlue, "field 'mBackgroundView'");
        target.mainOverlay = Utils.findRequiredView(source, R.id.main_overlay, "field 'mainOverlay'");
        target.mShutterView = Utils.findRequiredView(source, R.id.playback_shutter_view, "field 'mShutterView'");
        target.mProgressView = Utils.c(source, R.id.playback_progress, "field 'mProgressView'", ProgressBar.class);
        target.infoContainer = Utils.c(source, R.id.info_container, "field 'infoContainer'", FrameLayout.class);
        target.channelIcon = Utils.c(source, R.id.main_channel_icon, "field 'channelIcon'", ImageView.class);
        target.currentProgramTitle = Utils.c(source, R.id.current_program_title, "field 'currentProgramTitle'", TextView.class);
        target.nextProgramTitle = Utils.c(source, R.id.next_program_title, "field 'nextProgramTitle'", TextView.class);
        target.currentProgramDot = Utils.c(source, R.id.current_program_dot, "field 'currentProgramDot'", ImageView.class);
        target.nextProgramArrow = Utils.c(source, R.id.next_program_arrow, "field 'nextProgramArrow'", ImageView.class);
        target.mClock = Utils.c(source, R.id.clock, "field 'mClock'", TextView.class);
        target.imageRadio = Utils.c(source, R.id.imageRadio, "field 'imageRadio'", ImageView.class);
        target.channelNumber = Utils.c(source, R.id.channelNumber, "field 'channelNumber'", TextView.class);
        target.inputChannelNumber = Utils.c(source, R.id.inputChannelNumber, "field 'inputChannelNumber'", TextView.class);
        target.actionName = Utils.c(source, R.id.action_name, "field 'actionName'", TextView.class);
        target.toast = Utils.c(source, R.id.toast, "field 'toast'", TextView.class);
        target.previousChannelArrow = Utils.c(source, R.id.previous_channel_arrow, "field 'previousChannelArrow'", LinearLayout.class);
        target.nextChannelArrow = Utils.c(source, R.id.next_channel_arrow, "field 'nextChannelArrow'", LinearLayout.class);
        target.previousChannelIcon = Utils.c(source, R.id.previous_channel_icon, "field 'previousChannelIcon'", ImageView.class);
        target.nextChannelIcon = Utils.c(source, R.id.next_channel_icon, "field 'nextChannelIcon'", ImageView.class);
    }

    public void unbind() {

    }
}
