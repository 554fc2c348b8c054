package unnamed

import ua.lormelor.common.network.LormeLorApi

/** The backend's Call-style API (LormeLorApi) on the app's Retrofit. */
object ApiClient {
    val service: LormeLorApi by lazy { ApiHolder.retrofit.create(LormeLorApi::class.java) }
}
