/*
 * Callback for keyed downloads: retry check, cancellation and progress reports.
 */
package unnamed;

public interface DownloadCallback {
    boolean isRetryable(CacheKey cacheKey);

    void cancel(CacheKey cacheKey);

    void reportProgress(CacheKey cacheKey, int progress, TaskData taskData, Object payload);
}
