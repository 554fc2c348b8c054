/*
 * Wraps a CacheDelegate and forwards each operation to it, adding a WeakCacheCleaner built from
 * the wrapper, the delegate, and a reference queue and map that are static, so every wrapper
 * shares them. Releasing through unlock or unlockAndClear first clears that cleaner once, then
 * hands back the bare delegate.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class WeakCacheWrapper extends AbstractCache {
    /**
     * Shared by all instances and created once when the class loads.
     */
    public static final ReferenceQueue referenceQueue;
    public static final ConcurrentHashMap cache;
    public static final Logger logger;
    public final CacheDelegate delegate;
    public final WeakCacheCleaner weakCache;

    static {
        referenceQueue = new ReferenceQueue<>();
        cache = new ConcurrentHashMap<>();
        logger = Logger.getLogger(WeakCacheWrapper.class.getName());
    }

    public WeakCacheWrapper(CacheDelegate cacheDelegate) {
        this.delegate = cacheDelegate;
        this.weakCache = new WeakCacheCleaner(this, cacheDelegate, referenceQueue, cache);
    }

    @Override
    public final boolean awaitTimeout(long j) throws InterruptedException {
        return this.delegate.awaitTimeout(j);
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final CacheLock getLock() {
        return this.delegate.getLock();
    }

    @Override
    public final void setLock(CacheLock cacheLock, PlaybackViewModel playbackViewModel) {
        this.delegate.setLock(cacheLock, playbackViewModel);
    }

    @Override
    public final AbstractCache unlock() {
        boolean cleanerEnabled = WeakCacheCleaner.enabled;
        WeakCacheCleaner weakCacheCleaner = this.weakCache;
        // getAndSet(true) returns the old flag, so clear runs only on this wrapper's first unlock
        // or unlockAndClear, and later calls skip it.
        if (!weakCacheCleaner.cleared.getAndSet(true)) {
            weakCacheCleaner.clear();
        }
        CacheDelegate cacheDelegate = this.delegate;
        cacheDelegate.release();
        // The caller gets the delegate, not this wrapper, as the released cache.
        return cacheDelegate;
    }

    @Override
    public final AbstractCache unlockAndClear() {
        boolean cleanerEnabled = WeakCacheCleaner.enabled;
        WeakCacheCleaner weakCacheCleaner = this.weakCache;
        if (!weakCacheCleaner.cleared.getAndSet(true)) {
            weakCacheCleaner.clear();
        }
        CacheDelegate cacheDelegate = this.delegate;
        cacheDelegate.unlockAndClear();
        return cacheDelegate;
    }

    @Override
    public final String toString() {
        AudioManagerHolder helper = AppUtils2.classNameOf(this);
        helper.add(this.delegate, "delegate");
        return helper.toString();
    }

    @Override
    public final Transformer createOperation(BuiltRequest builtRequest, Options options) {
        // Operations are built by the delegate's factory, not by the wrapper.
        return this.delegate.operationFactory.createOperation(builtRequest, options);
    }
}
