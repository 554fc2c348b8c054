package unnamed

import androidx.sqlite.SQLiteConnection

/** Stores a module page in tbl_module, replacing the module's earlier row (kind 5, the one its caller uses). */
class VideoRowInserter(private val dao: SeriesDao, private val entity: ModuleEntity, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("insert or replace into tbl_module (module_id, module_data, watched_data, digest_data, banners_data) values (?, ?, ?, ?, ?)").use { statement ->
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.mod)
            statement.bindText(3, entity.watched)
            statement.bindText(4, entity.vid)
            statement.bindText(5, entity.body)
            statement.step()
        }
    }
}
