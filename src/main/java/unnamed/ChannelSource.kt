package unnamed

import ua.lormelor.common.remote.Api

/** The Api that ChannelRepository reads channels, categories, favourites and collections through. */
class ChannelSource(val api: Api)
