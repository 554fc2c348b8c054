package unnamed

internal class VodStreamRequest(
    private val repository: VodRepository,
    private val id: Long,
    private val highQuality: Boolean,
    private val token: String
) : suspend () -> Any? {

    /**
     * The fourth argument is always null. The response is returned untyped.
     */
    override suspend fun invoke(): Any? {
        return repository.api.getStream2(id, highQuality, token, null)
    }
}
