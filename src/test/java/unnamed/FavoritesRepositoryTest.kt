/*
 * Signs in to the local BackendServer with a plain OkHttp call, then talks to its "vod/" endpoints
 * through a Retrofit VodApi whose interceptor adds the bearer token and device UUID to each
 * request. FavoritesRepository adds and then removes one video, and after each step the catalog
 * favourites list is read back from the server.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.network.VodApi

@RunWith(RobolectricTestRunner::class)
class FavoritesRepositoryTest {

    @Test
    fun addAndRemoveChangeTheCatalogFavourites() {
        val server = BackendServer.start(0)
        try {
            // The login response is parsed as a Map and its token is read as is; the same
            // Device-Uuid is sent here and on every later call.
            val login = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/auth/login")
                .header("Device-Uuid", "tv-1")
                .post("""{"login":"380501112233","password":"secret1"}""".toRequestBody("application/json".toMediaType()))
                .build()).execute().use { Gson().fromJson(it.body!!.string(), Map::class.java)["token"] }
            val client = OkHttpClient.Builder().addInterceptor {
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer $login").header("Device-Uuid", "tv-1").build())
            }.build()
            val api = Retrofit.Builder().baseUrl(server.baseUrl() + "vod/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(VodApi::class.java)
            val repository = FavoritesRepository(api)
            // Only the id is set, so the other Video fields stay at Gson's defaults.
            val video = Gson().fromJson("""{"id":202}""", Video::class.java)
            runBlocking {
                repository.addFavorite(video)
                // The list must hold exactly 202 after the add and be empty after the removal.
                assertEquals(listOf(202L), api.getFavorite("catalog").body()!!.data.list.map { it.id })
                repository.removeFavorite(video)
                assertEquals(emptyList<Long>(), api.getFavorite("catalog").body()!!.data.list.map { it.id })
            }
        } finally {
            server.stop()
        }
    }
}
