package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the client's headers to every API request: the facts App collects in AppInfo.cache, the device id and,
 * once signed in, the user's token. A header the call sets itself stays, but for a bare "Bearer " (a check with no
 * token of its own: DeviceLimitViewModel.checkDevices).
 */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : AppInfo.cache.entrySet()) {
            if (request.header(header.getKey()) == null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        builder.header("Device-Uuid", AppInfo.md5Hash);
        String own = request.header("Authorization");
        if ((own == null || own.trim().equals("Bearer")) && AppInfo.token != null && !AppInfo.token.isEmpty()) {
            builder.header("Authorization", "Bearer " + AppInfo.token);
        }
        return chain.proceed(builder.build());
    }
}
