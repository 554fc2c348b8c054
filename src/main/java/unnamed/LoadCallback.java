/*
 * Callback for the life of a load request: start, completion, cancellation and error, each
 * reported with elapsed time and bytes loaded. Only the error callback returns a value, a
 * LoadAction for the caller.
 */
package unnamed;

import java.io.IOException;

public interface LoadCallback {
    LoadAction onLoadError(LoadRequest loadRequest, long totalLoadTimeMs, long bytesLoaded, IOException exception, int errorCount);
    void onLoadCanceled(LoadRequest loadRequest, long totalLoadTimeMs, long bytesLoaded, boolean released);
    void onLoadCompleted(LoadRequest loadRequest, long totalLoadTimeMs, long bytesLoaded);
    void onLoadStarted(LoadRequest loadRequest, long totalLoadTimeMs, long bytesLoaded, int totalLoadBytes);
}
