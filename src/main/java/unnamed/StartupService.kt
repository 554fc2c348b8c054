package unnamed

import ua.lormelor.common.remote.Api

/** The Api holder that StartupController is given. */
class StartupService(val api: Api)
