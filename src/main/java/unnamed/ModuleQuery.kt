package unnamed

import androidx.sqlite.SQLiteConnection

/** Reads the cached page of one module from tbl_module; null when none is stored. */
class ModuleQuery(private val moduleId: Int) : (SQLiteConnection) -> ModuleEntity? {
    override fun invoke(connection: SQLiteConnection): ModuleEntity? =
        connection.prepare("select * from tbl_module where module_id = ?").use { statement ->
            statement.bindLong(1, moduleId.toLong())
            if (!statement.step()) null
            else ModuleEntity(statement.getLong(0).toInt(), statement.getText(1), statement.getText(2), statement.getText(3), statement.getText(4))
        }
}
