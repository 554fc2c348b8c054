package unnamed

import ua.lormelor.common.models.FullProgram
import ua.lormelor.common.models.Program

/** The programme guide in memory: full guides by channel id, and the lite programmes of every channel. */
class ProgramCache {
    val entries = HashMap<Int, FullProgram>()
    var programsByChannel: Map<Int, List<Program>>? = null

    fun getFullProgram(channelId: Int): FullProgram? = entries[channelId]
}
