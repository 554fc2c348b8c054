package unnamed

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.lormelor.common.network.Backend
import ua.lormelor.common.network.VodApi

/** The VodApi of the global-search provider, which runs outside the app's screens. */
object SearchHolder {
    val vodApi: VodApi = Retrofit.Builder().baseUrl(Backend.url("https://vod.streaming.example/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(VodApi::class.java)
}
