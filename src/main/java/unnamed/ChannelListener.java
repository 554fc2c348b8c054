package unnamed;

import java.util.List;

import ua.lormelor.common.models.Channel;

/** Told the outcome of ChannelViewModel.stopIfCurrent's programme load for a channel. */
public interface ChannelListener {
    /** The channel has no programmes. */
    void onChannelUpdated(Channel channel);

    void onProgramsLoaded(List programs, Channel channel);
}
