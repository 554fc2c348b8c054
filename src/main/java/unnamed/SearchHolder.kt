package unnamed

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.lormelor.common.network.Backend
import ua.lormelor.common.network.VodApi

/** The VodApi of the global-search provider, which runs outside the app's screens; made at each use, at Backend's address of the moment. */
object SearchHolder {
    val vodApi: VodApi get() = Retrofit.Builder().baseUrl(Backend.url("https://vod.streaming.example/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(VodApi::class.java)
}
