/*
 * Uploads a channel dump with at most three attempts, retrying only on status 500 or 502. It waits
 * 1 s before the second try and 10 s before the third. The third result is ignored.
 */
package unnamed

import kotlinx.coroutines.delay

/** One upload of the channel's dump (ChannelRepository.postChannelDump); its error, if any. */
private suspend fun ChannelRepository.fetch(channelId: Int, dump: String) = postChannelDump(channelId, dump) as ApiResult<*>
private fun ApiResult<*>.errorOrNull() = (this as? ApiFailure)?.error

class RetryOnServerErrorTask(
    private val owner: ChannelViewModel,
    private val channelId: Int,
    private val caller: String,
) {
    suspend fun run() {
        val channelStore = owner.channelStore
        val retryStatuses = listOf(500, 502)
        // A success maps to -1 and stops retrying. For example, a 502 followed by a 200 makes two
        // calls with one 1 s wait.
        val status = (channelStore.fetch(channelId, caller).errorOrNull()?.status ?: -1)
        if (status in retryStatuses) {
            delay(1000)
            val status2 = (channelStore.fetch(channelId, caller).errorOrNull()?.status ?: -1)
            if (status2 in retryStatuses) {
                delay(10000)
                channelStore.fetch(channelId, caller)
            }
        }
    }
}
