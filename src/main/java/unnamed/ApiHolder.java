package unnamed;

import retrofit2.Retrofit;

import ua.lormelor.common.remote.Api;

/**
 * Holds one Api reference that never changes after construction.
 */
public final class ApiHolder {

    /** The app's Retrofit for LormeLorApi; App touches it at start. Each request goes where Backend.url sends it then. */
    public static Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.tvapp.example/")
            .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .client(new okhttp3.OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(ua.lormelor.common.network.Backend.url(chain.request().url().toString())).build())).build()).build();

    public final Api api;

    public ApiHolder(Api api) {
        this.api = api;
    }
}
