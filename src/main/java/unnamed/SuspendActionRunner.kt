package unnamed

import androidx.room.util.performSuspending

/**
 * Both steps run through performSuspending on the same database, in order: the stored tokens are
 * deleted, then the token is written as row 0 of tbl_token.
 */
class SuspendActionRunner(
    val client: ChannelDao,
) {
    suspend fun runAction(action: String) {
        val database = client.database
        performSuspending(database, false, true) { it.prepare("delete from tbl_token").use { query -> query.step() } }
        performSuspending(database, false, true) {
            it.prepare("insert or replace into tbl_token (token_id, toke_jwt) values (?, ?)").use { query ->
                query.bindLong(1, 0L)
                query.bindText(2, action)
                query.step()
            }
        }
    }
}
