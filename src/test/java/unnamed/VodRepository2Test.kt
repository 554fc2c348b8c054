/*
 * Checks that VodRepository2.fetchCollectionVideos returns the server's collection page with each
 * video's mType set to vod. Once the BackendServer is stopped, the same call must answer from the
 * in-memory Room database with the same ids, types and order.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import ua.lormelor.common.local.AppDatabase
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.network.VodApi

@RunWith(RobolectricTestRunner::class)
class VodRepository2Test {

    @Test
    fun collectionPageIsStampedWithItsTypeAndServedFromTheCacheAfterwards() {
        val server = BackendServer.start(0)
        val api = Retrofit.Builder().baseUrl(server.baseUrl() + "vod/").addConverterFactory(GsonConverterFactory.create())
            .build().create(VodApi::class.java)
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java).build()
        val repository = VodRepository2(FavoritesRepository(api), LocalVodRepository(database.channelDao()), null)
        // A local function, so both calls pass exactly the same arguments and only the server's
        // state differs between them.
        fun page() = runBlocking { repository.fetchCollectionVideos(10, 1, null, null, null, null, null, null, null, null, null) }
        // The cast throws ClassCastException on any result that is not ApiSuccess.
        val fetched = page() as ApiSuccess<List<Video>>
        server.stop()
        // The server is gone: the second call is answered from tbl_videos/tbl_collection, in the same order.
        val cached = page() as ApiSuccess<List<Video>>
        assertEquals(listOf(203L, 201L, 202L), fetched.data.map { it.id })
        assertEquals(listOf("vod", "vod", "vod"), fetched.data.map { it.mType })
        // The pairs compare id and type together, and list equality also checks their order.
        assertEquals(fetched.data.map { it.id to it.mType }, cached.data.map { it.id to it.mType })
        database.close()
    }
}
