/*
 * Checks the first refresh load of PagedVideoSource against a BackendServer reached through
 * Retrofit, with an in-memory Room database behind VodRepository2. The page is expected to hold
 * the same ids, in the same order, as VodRepository2Test gets from fetchCollectionVideos, which
 * also takes 10 as its first argument.
 */
package unnamed

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import ua.lormelor.common.local.AppDatabase
import ua.lormelor.common.network.VodApi

@RunWith(RobolectricTestRunner::class)
class PagedVideoSourceTest {

    @Test
    fun firstLoadIsPageOneAndANonEmptyPageAsksForTheNext() {
        val server = BackendServer.start(0)
        val api = Retrofit.Builder().baseUrl(server.baseUrl() + "vod/").addConverterFactory(GsonConverterFactory.create())
            .build().create(VodApi::class.java)
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java).build()
        val source = PagedVideoSource(VodRepository2(FavoritesRepository(api), LocalVodRepository(database.channelDao()), null),
            10, null, null, null, null, null, null, null, null, null)
        // Refresh(null, 60, false) asks for the start with key null, a load size of 60 and no
        // placeholders. The cast turns an Error or Invalid result into a ClassCastException.
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 60, false)) } as PagingSource.LoadResult.Page
        // Server and database are released before the asserts, so a failing assert cannot skip the
        // cleanup.
        server.stop()
        database.close()
        assertEquals(listOf(203L, 201L, 202L), page.data.map { it.id })
        assertNull(page.prevKey)
        // A null prevKey with nextKey 2 means the first page was served and, because it was not
        // empty, a second one is to be asked for.
        assertEquals(2, page.nextKey)
    }
}
