/*
 * Maps channel ids to program lists and finds a channel's current or next program against the
 * clock.
 */
package ua.lormelor.common.models

import java.util.Date

data class LiteProgram(
    val limePrograms: Map<Int, List<Program>>
) {
    fun getOnAirProgramForChannel(channel: Channel?): Program? {
        if (channel == null) return null
        val now = Date()
        // An id missing from the map falls back to an empty list, so the result is null rather
        // than an exception.
        return limePrograms
            .getOrElse(channel.id) { listOf() }
            .find { it.getStart().before(now) && it.getStop().after(now) }
    }

    fun getNextOnAirProgramForChannel(channel: Channel?): Program? {
        if (channel == null) return null
        val now = Date()
        return limePrograms
            .getOrElse(channel.id) { listOf() }
            .find { it.getStart().after(now) && it.getStop().after(now) }
    }
}
