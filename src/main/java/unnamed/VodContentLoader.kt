package unnamed

/**
 * Виконує один запит до API за vodId; який саме, визначає kind.
 */
class VodContentLoader(
    private val source: VodSource,
    private val vodId: Int,
    private val kind: Byte
) : suspend () -> Any? {

    /**
     * Any kind other than 0, 1 or 2 falls through to requestById, so callers must know which
     * result type to expect.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0.toByte() -> source.api.getTopBannersForVod(vodId)
        1.toByte() -> source.vodApi.getDigest2(vodId)
        2.toByte() -> source.vodApi.getModule2(vodId)
        else       -> source.vodApi.requestById(vodId)
    }
}
