package ua.lormelor.common.cache

import android.app.Application
import androidx.room.Room
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LormelorDatabeseTest {

    private fun open() = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), LormelorDatabese::class.java, "lormelor_database"
    ).build()

    /** Runs off the main thread, where Room refuses blocking queries. */
    private fun <T> onDatabase(database: LormelorDatabese, block: (androidx.sqlite.SQLiteConnection) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> {
            // The cache DAO keeps only its database (its queries are not in the code), so the
            // entry goes through that database.
            performBlocking(database.cacheDao().source, false, true, block)
        }.get()

    @Test
    fun cacheEntryIsStoredAndReadBackAfterReopening() {
        val first = open()
        assertSame(first.cacheDao(), first.cacheDao())
        onDatabase(first) { connection ->
            connection.prepare("INSERT OR REPLACE INTO tbl_cache (id, data, death_time) VALUES (?, ?, ?)").use {
                it.bindText(1, "channels")
                it.bindText(2, "[7,3]")
                it.bindLong(3, 1_700_000_000_000L)
                it.step()
            }
        }
        first.close()

        val second = open()
        val entry = onDatabase(second) { connection ->
            connection.prepare("SELECT data, death_time FROM tbl_cache WHERE id = ?").use {
                it.bindText(1, "channels")
                if (it.step()) it.getText(0) to it.getLong(1) else null
            }
        }
        assertEquals("[7,3]" to 1_700_000_000_000L, entry)
        second.close()
    }
}
