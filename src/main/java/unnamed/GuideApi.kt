package unnamed

import ua.lormelor.common.remote.Api

/** The Api that ChannelRepository fetches outside URLs through (the provider's playlist). */
class GuideApi(val api: Api)
