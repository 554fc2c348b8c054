package unnamed

import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

/** The two backends the start-up configuration comes from. */
class ConfigSource(val vodApi: VodApi, val api: Api)
