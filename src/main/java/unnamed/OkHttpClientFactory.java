package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * okHttpClient provider
 */
public abstract class OkHttpClientFactory implements Provider5 {

    /**
     * Creates a new instance of okhttp client
     */
    public static OkHttpClient createHttpClient(xa config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The timeout values and units depend on the builder methods called below, not on the unit
        // variable.
        long connectTimeout = 20;
        builder.a(connectTimeout);
        TimeUnit unit = TimeUnit.SECONDS;

        // getClass is only a null check; unit is not passed to the builder.
        unit.getClass();
        long readTimeout = 20L;
        builder.u = _UtilJvmKt.b(readTimeout);

        builder.b(30);
        ey2 ey2 = new ey2();
        // Interceptors go into builder.c in a fixed order, and the logging interceptor is added
        // last.
        builder.c.add(ey2);
        b8 b8 = new b8();
        builder.c.add(b8);
        zh2 zh2 = new zh2();
        builder.c.add(zh2);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        builder.c.add(headerInterceptor);
        ql1 ql1 = new ql1();
        builder.c.add(ql1);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new Logger2((byte) 2));
        // Log only request and response lines so headers and bodies with credentials stay out of the log
        httpLoggingInterceptor.d = HttpLoggingInterceptor.Level.BASIC;

        builder.c.add(httpLoggingInterceptor);
        // Each call builds a separate client, so callers should reuse the result.
        OkHttpClient client = new OkHttpClient(builder);
        return client;
    }
}
