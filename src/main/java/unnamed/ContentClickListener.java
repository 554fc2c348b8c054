/*
 * Callback invoked with the selected channel, person or video, one method per kind of content.
 */
package unnamed;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.vod.People;
import ua.lormelor.common.models.vod.Video;

public interface ContentClickListener {

    public abstract void onChannelSelected(Channel channel);

    public abstract void onPersonSelected(People people);

    public abstract void onVideoSelected(Video video);
}
