/*
 * Size-bounded cache of CachedResource values keyed by CacheKey. Each entry weighs its getSize,
 * evicted resources go to the manager's recycler, and onTrimMemory shrinks the cache according to
 * the level.
 */
package unnamed;

public final class ResourceLruCache extends BoundedCache {
    public CacheEngine manager;

    @Override // unnamed.BoundedCache
    public final int sizeOf(Object obj) {
        CachedResource resource = (CachedResource) obj;
        // A null resource still weighs 1.
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override // unnamed.BoundedCache
    public final void entryRemoved(Object obj, Object obj2) {
        CacheKey key = (CacheKey) obj;
        CachedResource resource = (CachedResource) obj2;
        CacheEngine engine = this.manager;
        if (engine == null || resource == null) {
            return;
        }
        engine.recycler.recycle(resource, true);
    }

    public final void onTrimMemory(int i) {
        long currentMax;
        // Levels of 40 and up empty the cache. Level 15 and levels 20 to 39 halve it, e.g. a
        // maxSize of 100 trims to 50. Other levels leave it untouched. maxSize is read under the
        // lock.
        if (i >= 40) {
            trimToSize(0L);
        } else if (i < 20 && i != 15) {
        } else {
            synchronized (this) {
                currentMax = this.maxSize;
            }
            trimToSize(currentMax / 2);
        }
    }

    public ResourceLruCache(long j) {
        super(j);
    }
}
