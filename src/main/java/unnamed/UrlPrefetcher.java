/*
 * Sends a plain GET with the given User-Agent to each URL in a list, one at a time on the calling
 * thread, and discards the responses. One OkHttpClient, built once with 5 s connect and read
 * timeouts and body-level logging through Logger3.d, serves every request.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public final class UrlPrefetcher {
    public final OkHttpClient client;
    public final String userAgent;

    public UrlPrefetcher(String userAgent) {
        this.userAgent = userAgent;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5L, TimeUnit.SECONDS);
        builder.readTimeout(5L, TimeUnit.SECONDS);
        // BODY level logs the headers and bodies of each request and response.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(Logger3::d);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(httpLoggingInterceptor);
        this.client = builder.build();
    }

    public final void fetchAll(List<String> list) {
        // URLs are fetched in list order; a failing URL does not stop the rest.
        for (String str : list) {
            try {
                Request.Builder builder = new Request.Builder();
                builder.url(str);
                builder.header("User-Agent", this.userAgent);
                builder.method("GET", null);
                Request request = builder.build();
                // execute blocks until the response arrives, and closing it at once releases the
                // connection without reading the body.
                this.client.newCall(request).execute().close();
            } catch (Throwable th) {
                // failed requests are ignored
            }
        }
    }
}
