package unnamed

import ua.lormelor.common.remote.Api

/** The Api that the programme guide is read through. */
class ProgramsRepo(val api: Api)
