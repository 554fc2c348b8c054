package unnamed

import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

/** The APIs that VideoListRepository reads the watched list through. */
class ScheduleRepository(val vodApi: VodApi, val api: Api)
