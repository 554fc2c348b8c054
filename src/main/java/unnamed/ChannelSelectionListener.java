/*
 * Callback for a channel picker: one method receives a chosen programme with its channel and
 * category, the other a chosen channel with its category.
 */
package unnamed;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;

public interface ChannelSelectionListener {

    void onProgramSelected(ChannelCategory category, Channel channel, Program program);

    void onChannelSelected(ChannelCategory channelCategory, Channel channel);
}
