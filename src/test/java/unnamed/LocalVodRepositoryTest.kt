/*
 * Tests LocalVodRepository against a fresh in-memory Room AppDatabase for each test, built from
 * the Robolectric application and closed at the end. Videos are built from JSON through Gson, so
 * only the id, title and numbered values vary between them. One test reads a collection back by
 * its key and number, and the other checks how insertVideo treats stored and unknown videos.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.lormelor.common.local.AppDatabase
import ua.lormelor.common.models.vod.Video

@RunWith(RobolectricTestRunner::class)
class LocalVodRepositoryTest {

    /**
     * numbered may be null, which writes a JSON null into the text.
     */
    private fun video(id: Long, title: String, numbered: Int?) =
        Gson().fromJson("""{"id":$id,"slug":"v$id","title":"$title","numbered":$numbered,"year":"2020","age":"0+","delivery":"svod",
            "imdb_rating":"","kinopoisk_rating":"","source":"megogo","copyright":{}}""", Video::class.java)

    @Test
    fun cachedCollectionComesBackInItsOwnOrder() {
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java).build()
        val repository = LocalVodRepository(database.channelDao())
        val cached = runBlocking {
            repository.insertVideos("collection5", 5, listOf(video(7, "Seven", 1), video(3, "Three", 2)))
            repository.getCollection(5, "collection5")
        }
        assertEquals(listOf(7L to "Seven", 3L to "Three"), cached.map { it.id to it.title })
        // The same key with number 6 instead of 5 yields an empty list.
        assertEquals(emptyList<Video>(), runBlocking { repository.getCollection(6, "collection5") })
        database.close()
    }

    @Test
    fun insertVideoRewritesOnlyStoredVideosAndKeepsTheirNumber() {
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java).build()
        val repository = LocalVodRepository(database.channelDao())
        val cached = runBlocking {
            repository.insertVideos("plan-id-1", -4, listOf(video(7, "Seven", 4)))
            repository.insertVideo(video(7, "Seven (new)", null))
            repository.insertVideo(video(8, "Eight", null))
            // Video 8 was never put into a collection, and the query for it under -4 returns
            // nothing, so the combined list holds only video 7.
            repository.getCollection(-4, "plan-id-1") + database.channelDao().selectVideosByIds(listOf(8L), -4)
        }
        // Video 7 takes the new title but keeps numbered 4 from the collection insert, even though
        // the new copy carries null.
        assertEquals(listOf(Triple(7L, "Seven (new)", 4)), cached.map { it as Video; Triple(it.id, it.title, it.numbered) })
        database.close()
    }
}
