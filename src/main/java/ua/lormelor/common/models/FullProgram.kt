/*
 * Keeps one channel's programs and a ttl date, and picks entries by comparing their start and stop
 * with the clock.
 */
package ua.lormelor.common.models

import java.util.Date

data class FullProgram(
    val channelID: Int,
    val ttl: Date,
    val programs: List<Program>
) {

    // Find current on air program
    fun getOnAirProgram(): Program? {
        val now = Date()
        return programs
            .find { it.start.before(now) && it.stop.after(now) }
    }
    // Find next program
    fun getNextAirProgram(): Program? {
        val now = Date()
        // Returns the first match in list order, which is not necessarily the earliest upcoming
        // program.
        return programs
            .find { it.start.after(now) && it.stop.after(now) }
    }

}
