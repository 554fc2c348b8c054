package unnamed;

/** The cache database's DAO, set by App at start. */
public final class CacheHolder {
    public static SourceHolder4 cacheDao;

    private CacheHolder() {
    }
}
