package unnamed

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.room.Room
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import ua.lormelor.common.local.AppDatabase
import ua.lormelor.common.network.Backend
import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

@RunWith(RobolectricTestRunner::class)
class StartupControllerTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    @After
    fun tearDown() {
        database.close()
        System.clearProperty("lormelor.backend")
    }

    /** The parts put together as ComponentProvider does, on the backend the setting names. */
    private fun controller(backend: String): StartupController {
        System.setProperty("lormelor.backend", backend)
        val retrofit = { url: String -> Retrofit.Builder().baseUrl(Backend.url(url)).addConverterFactory(GsonConverterFactory.create()).build() }
        val api = retrofit("https://api.streaming.example/").create(Api::class.java)
        val vodApi = retrofit("https://vod.streaming.example/").create(VodApi::class.java)
        val context: Application = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val prefs = PrefsHolder(context.getSharedPreferences("lormelor.preferences", 0))
        val users = UserRepository(ApiHolder(api), SuspendActionRunner(database.videoDao()), prefs)
        return StartupController(context, scope, ColorSchemeManager(scope, ConfigSource(vodApi, api), prefs), users,
            ChannelRepository(scope, ChannelSource(api), CategoryApi(api), GuideApi(api)),
            VodRepository2(FavoritesRepository(vodApi), LocalVodRepository(database.channelDao()), null),
            VideoListRepository(ScheduleRepository(vodApi, api), ValueHolder2(database.collectionDao()), users),
            VodRepository3(CategorySource(vodApi), VodSearchRepository(database.searchDao(), database.channelDao()), prefs),
            StartupPopupLoader2(StartupPopupController(api), prefs), PlanCache(api),
            ProgramRepository(ProgramsRepo(api), ProgramCache(), prefs), PlaylistMerger(PlaylistSource(api), PlaylistSource(api)),
            StartupService(api), context.getSystemService(ConnectivityManager::class.java)!!)
    }

    /** Reloads and waits (running the main looper) until the run has left its loading state. */
    private fun reload(controller: StartupController): Any? {
        controller.reload(false)
        val end = System.currentTimeMillis() + 30_000
        while (controller.getState().value is LoadingState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return controller.getState().value
    }

    @Test
    fun reloadEndsInSuccessWithTheChannelsOfPlaylistAndChannelList() {
        val server = BackendServer.start(0)
        try {
            val controller = controller(server.baseUrl().removeSuffix("/"))
            val state = reload(controller)
            // The stand-in's playlist and channel list both name every channel of its data file.
            val expected = JsonParser.parseString(File("stubs/backend-data.json").readText()).asJsonObject
                .getAsJsonArray("channels").map { it.asJsonObject["id"].asInt }
            assertEquals(PlanLoadedState::class.java, state!!.javaClass)
            assertEquals(expected, controller.apiClient.channels.map { it.id })
        } finally {
            server.stop()
        }
    }

    @Test
    fun reloadWithTheServerDownEndsInTheNoConnectionError() {
        val server = BackendServer.start(0)
        val address = server.baseUrl().removeSuffix("/")
        server.stop()
        val state = reload(controller(address)) as ErrorState
        assertEquals(-3, state.code)
    }
}
