package unnamed

import ua.lormelor.common.remote.Api

/** The Api that ChannelRepository reads the top banners through. */
class CategoryApi(val api: Api)
