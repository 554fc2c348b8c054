package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * okHttpClient provider
 */
public abstract class OkHttpClientFactory {

    /**
     * Creates a new instance of okhttp client
     */
    public static OkHttpClient createHttpClient(Object config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        long connectTimeout = 20;
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        TimeUnit unit = TimeUnit.SECONDS;

        // getClass is only a null check.
        unit.getClass();
        long readTimeout = 20L;
        builder.readTimeout(readTimeout, unit);

        builder.writeTimeout(30, unit);
        // The logging interceptor is added last.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        builder.addInterceptor(headerInterceptor);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(Logger3::log);
        // Log only request and response lines so headers and bodies with credentials stay out of the log
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        builder.addInterceptor(httpLoggingInterceptor);
        // Each call builds a separate client, so callers should reuse the result.
        OkHttpClient client = builder.build();
        return client;
    }
}
