/*
 * Handles a click on a channel in the playback controls. It notifies the fragment's listener when
 * one is set, makes the clicked channel current, switches the fragment to the AIR state, loads
 * programs and schedules auto-hide. Both mode values run these same steps.
 */
package unnamed;

import android.view.View;

import ua.lormelor.common.models.Channel;

public final class ChannelClickListener implements View.OnClickListener {

    public final byte mode;
    public final PlaybackControlsFragment owner;
    public final Channel channel;

    public ChannelClickListener(PlaybackControlsFragment owner, Channel channel, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                PlaybackControlsFragment this_ = owner;
                Channel chaz = channel;
                PlaybackListener playbackListener = this_.playerListener;
                if (playbackListener != null) {
                    playbackListener.onChannelSelected(chaz);
                }
                // currentChannel is set before setPlaybackState and loadPrograms run, so any read
                // of it inside them sees the clicked channel.
                this_.currentChannel = chaz;
                this_.setPlaybackState(ContentMode.AIR);
                this_.loadPrograms();
                this_.scheduleAutoHide();
                break;
            }
            default: {
                PlaybackControlsFragment this_ = owner;
                Channel chaz = channel;
                PlaybackListener playbackListener = this_.playerListener;
                if (playbackListener != null) {
                    playbackListener.onChannelSelected(chaz);
                }
                this_.currentChannel = chaz;
                this_.setPlaybackState(ContentMode.AIR);
                this_.loadPrograms();
                this_.scheduleAutoHide();
                break;
            }
        }
    }
}
