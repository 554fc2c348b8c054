/*
 * Checks that VodRepository.fetchPerson returns a person's name and filmography as the
 * BackendServer gives them. It uses Retrofit on the server's vod path and a LocalVodRepository on
 * an in-memory Room database.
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
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.network.VodApi

@RunWith(RobolectricTestRunner::class)
class VodRepositoryPersonTest {

    @Test
    fun personPageGetsTheServersNameAndFilmography() {
        val server = BackendServer.start(0)
        val api = Retrofit.Builder().baseUrl(server.baseUrl() + "vod/").addConverterFactory(GsonConverterFactory.create())
            .build().create(VodApi::class.java)
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java).build()
        // Uses VodRepository, not the VodRepository2 of the other tests; the cast fails on any
        // result other than ApiSuccess.
        val person = runBlocking { VodRepository(api, LocalVodRepository(database.channelDao())).fetchPerson(502) } as ApiSuccess<People>
        // Server and database are released before the asserts, so a failing assert cannot skip the
        // cleanup.
        server.stop()
        database.close()
        assertEquals("Marco Rossi", person.data.name)
        // The filmography must keep the server's order, with 201 before 203.
        assertEquals(listOf(201L, 203L), person.data.filmography.map { it.id })
    }
}
