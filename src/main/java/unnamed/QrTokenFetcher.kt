/*
 * Sends a QR code's key as a plain-text body to the token endpoint and suspends until a callback
 * resumes with a PlanUiState. It then hands that state to QrCodeLoadCoroutine on the main
 * dispatcher, together with the SubMenuFragment. Each fetch builds its own OkHttp client and
 * Retrofit service, so calls share no network state.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.lormelor.common.models.QrCode
import ua.lormelor.common.network.LormeLorApi
import unnamed.HeaderInterceptor as ApiInterceptor
import unnamed.HeaderInterceptor as RequestInterceptor

class QrTokenFetcher(private val qrCode: QrCode, private val callback: SubMenuFragment) {

    suspend fun fetch() {
        // Suspends until the Retrofit callback delivers the token response
        val planUiState = suspendCoroutine<PlanUiState> { cont ->
            val key = qrCode.key
            val mediaType = "text/plain".toMediaTypeOrNull()
            // The key travels as the request body, while the code goes to getCodeTokin as a
            // separate argument.
            val requestBody = key.toRequestBody(mediaType)
            val code = qrCode.code
            // Only TokenCallback holds the continuation, so if it never resumes, fetch stays
            // suspended indefinitely.
            val tokenCallback = TokenCallback(cont, 10.toByte())

            val builder = OkHttpClient.Builder()
            builder.connectTimeout(60L, TimeUnit.SECONDS)
            builder.readTimeout(60L, TimeUnit.SECONDS)
            // Writes may take up to 100 seconds, longer than the 60-second connect and read
            // limits.
            builder.writeTimeout(100L, TimeUnit.SECONDS)
            builder.addInterceptor(RequestInterceptor())
            builder.addInterceptor(ApiInterceptor())
            val interceptor = HttpLoggingInterceptor(ApiLogger())
            interceptor.level = HttpLoggingInterceptor.Level.NONE
            builder.addInterceptor(interceptor)
            val client = builder.build()

            Retrofit.Builder().baseUrl(ua.lormelor.common.network.Backend.url("https://api.tvapp.example/"))
                .addConverterFactory(GsonConverterFactory.create()).client(client).build()
                .create(LormeLorApi::class.java)
                .getCodeTokin(code, requestBody)
                .enqueue(tokenCallback as retrofit2.Callback<Map<String, String>>)
        }

        // This runs only after the suspension above yields planUiState, and it runs on the main
        // thread.
        withContext(Dispatchers.Main) { QrCodeLoadCoroutine(callback, planUiState, null, 1.toByte()).invokeSuspend(Unit) }
    }

}
