package unnamed

import retrofit2.Response
import unnamed.ScheduleRepository as VodSource

/**
 * Виконує один запит до API за vodId; який саме, визначає kind.
 */
class VodContentLoader(
    private val source: VodSource,
    private val vodId: Int,
    private val kind: Byte
) : suspend () -> Response<*> {

    /**
     * Any kind other than 0, 1 or 2 falls through to the module's continue-watching history, so callers must know which
     * result type to expect.
     */
    override suspend fun invoke(): Response<*> = when (kind) {
        0.toByte() -> source.api.getTopBannersForVod(vodId)
        1.toByte() -> source.vodApi.getDigest2(vodId)
        2.toByte() -> source.vodApi.getModule2(vodId)
        else       -> source.vodApi.getHistory("continue", vodId, null, null)
    }
}
