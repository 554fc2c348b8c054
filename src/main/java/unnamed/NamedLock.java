/*
 * Hands out one ReentrantLock per name: every NamedLock built with the same name gets the same
 * lock object from a static map, plus a per-instance CodecCallback logger when debugLog is set.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final ImageKind LOCK_POOL;
    public static final LinkedHashMap LOCKS_BY_NAME;
    public final CodecCallback logger;
    public final ReentrantLock lock;

    static {
        LOCK_POOL = new ImageKind((byte) 28);
        LOCKS_BY_NAME = new LinkedHashMap<>();
    }

    public NamedLock(String name, boolean debugLog) {
        ReentrantLock namedLock;
        // One shared lock per name
        synchronized (LOCK_POOL) {
            LinkedHashMap locks = NamedLock.LOCKS_BY_NAME;
            Object existing = locks.get(name);
            if (existing == null) {
                existing = new ReentrantLock();
                locks.put(name, existing);
            }
            namedLock = (ReentrantLock) existing;
        }
        lock = namedLock;
        logger = debugLog ? new CodecCallback(name) : null;
    }
}
