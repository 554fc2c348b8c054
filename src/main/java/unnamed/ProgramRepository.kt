package unnamed

import java.util.Date
import ua.lormelor.common.models.FullProgram
import ua.lormelor.common.models.Program

/** The programme guide: it loads the lite programmes (a few around now) of every channel into its cache. */
class ProgramRepository(val programsRepo: ProgramsRepo, val cache: ProgramCache, val prefs: PrefsHolder) {

    /** A failed request leaves the cache as it was. */
    suspend fun loadLitePrograms() {
        val result = ApiResult.safeCall { programsRepo.api.getLitePrograms() }
        if (result is ApiSuccess) {
            cache.programsByChannel = result.data.data
        }
    }

    /** A channel's whole programme, kept in the cache; null when the request fails. */
    suspend fun loadFullPrograms(channelId: Int): List<Program>? {
        val programs = ApiResult.safeCall { programsRepo.api.getFullPrograms(channelId) }.getOrNull()?.data ?: return null
        cache.entries[channelId] = FullProgram(channelId, Date(), programs)
        return programs
    }

    /** A programme's additional details (its backdrop, year, country, votes). */
    suspend fun fetchProgramAt(channelId: Int, programId: Long) = ApiResult.safeCall { programsRepo.api.getProgramAdd(channelId, programId) }
}
