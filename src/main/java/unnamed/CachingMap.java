/*
 * Caches the map's hash code in a field: hashCode computes it from the base map on first use, and
 * each overridden mutation sets the field to zero so the next call recomputes it. Zero also means
 * "not computed", so a map whose real hash is zero recomputes on every call.
 */
package unnamed;

/** Map that caches its hash code; every mutation resets the cache. */
public final class CachingMap extends BaseMap {
    public int cachedHash;

    @Override
    public final void clear() {
        // The cache is reset before the base call, so a later hashCode cannot return the value
        // from before the mutation.
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final void putAll(BaseMap other) {
        this.cachedHash = 0;
        super.putAll(other);
    }

    @Override
    public final int hashCode() {
        int code = this.cachedHash;
        if (code == 0) {
            code = super.hashCode();
            this.cachedHash = code;
        }
        return code;
    }

    @Override
    public final Object removeAt(int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    @Override
    public final Object setValueAt(int i, Object value) {
        this.cachedHash = 0;
        return super.setValueAt(i, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }

    public CachingMap(int capacity) {
        super(capacity);
    }
}
