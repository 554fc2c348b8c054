package unnamed;

import java.util.List;

import ua.lormelor.common.models.Channel;

/** Kind 0: the controls of PlaybackControlsFragment read the channel's programmes again once they are loaded. */
public final class ProgramsLoadCallback implements ChannelListener {
    public final PlaybackControlsFragment fragment;
    public final byte kind;

    public ProgramsLoadCallback(PlaybackControlsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChannelUpdated(Channel channel) {
    }

    @Override
    public void onProgramsLoaded(List programs, Channel channel) {
        fragment.loadPrograms();
    }
}
