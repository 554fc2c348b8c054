package unnamed;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;
import okhttp3.logging.HttpLoggingInterceptor;

public final class UrlPrefetcher {
    public final OkHttpClient client;
    public final String userAgent;

    public UrlPrefetcher(String userAgent) {
        this.userAgent = userAgent;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(5L);
        builder.b(5L);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new Mutability((byte) 10));
        // BODY level logs headers and bodies of every request and response.
        httpLoggingInterceptor.d = HttpLoggingInterceptor.Level.BODY;
        builder.c.add(httpLoggingInterceptor);
        this.client = new OkHttpClient(builder);
    }

    /**
     * Fetches each URL in list order, synchronously on the calling thread. Each response is closed
     * at once, and a failed URL does not stop the rest.
     */
    public final void fetchAll(List<String> list) {
        for (String str : list) {
            try {
                Request.Builder builder = new Request.Builder();
                builder.c(str);
                builder.a("User-Agent", this.userAgent);
                builder.b("GET", null);
                Request request = new Request(builder);
                new RealCall(this.client, request).execute().close();
            } catch (Throwable th) {
                // failed requests are ignored
            }
        }
    }
}
