package unnamed

/**
 * Both steps run through Checks.withDatabase on the same database, in order.
 */
class SuspendActionRunner(
    val client: ChannelDao,
) {
    suspend fun runAction(action: String) {
        val database = client.database
        Checks.withDatabase(database, false, true, TransactionBlock(14.toByte()))
        val entity = VideoPageEntity(action)
        Checks.withDatabase(database, false, true, ActionDispatcher2(client, entity, 18.toByte()))
    }
}
