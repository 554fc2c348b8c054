package unnamed

import ua.lormelor.common.remote.Api

/** An Api holder for the playlist. */
class PlaylistSource(val api: Api)
