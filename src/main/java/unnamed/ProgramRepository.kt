package unnamed

/** The programme guide: it loads the lite programmes (a few around now) of every channel into its cache. */
class ProgramRepository(val programsRepo: ProgramsRepo, val cache: ProgramCache, val prefs: PrefsHolder) {

    /** A failed request leaves the cache as it was. */
    suspend fun loadLitePrograms() {
        val result = ApiResult.safeCall { programsRepo.api.getLitePrograms() }
        if (result is ApiSuccess) {
            cache.programsByChannel = result.data.data
        }
    }
}
