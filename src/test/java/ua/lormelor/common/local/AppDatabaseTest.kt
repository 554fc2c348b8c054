package ua.lormelor.common.local

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDatabaseOpenHelper
import unnamed.VideoRecord

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun schemaValidatesAndVideosAreSelectedByIdsWithinTheirCollection() {
        val database = Room.databaseBuilder(
            ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java, "app_lormelor_db"
        ).build()
        val dao = database.channelDao()
        val videos = listOf(VideoRecord("a", "{}", 3, 7L), VideoRecord("b", "{}", 3, 8L), VideoRecord("a", "{}", 4, 7L))
        val selected = runBlocking {
            // The fourteen tables Room created match the schema the open delegate expects.
            val check = performSuspending(database, true, false) {
                AppDatabaseOpenHelper(database as AppDatabase_Impl).onValidateSchema(it)
            }
            assertTrue(check.expectedFoundMsg, check.isValid)
            performSuspending(database, false, true) { dao.videoStore.insert(it, videos) }
            dao.selectVideosByIds(listOf(7L, 9L), 3)
        } as List<*>
        assertEquals(listOf(7L to 3), selected.map { (it as VideoRecord).videoId to it.blockNumber })
        database.close()
    }
}
