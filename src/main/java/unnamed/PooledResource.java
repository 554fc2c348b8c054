/*
 * Pooled wrapper around a delegate that defers b() while the wrapper is in use. b() marks a
 * pending release and, if the wrapper is not in use, calls b on the delegate, drops the reference
 * and returns the wrapper to a static pool created with 20. unlock clears the in-use flag and
 * completes a release requested in the meantime. The other accessors forward to the delegate.
 */
package unnamed;

public final class PooledResource implements h43, iv0 {

    public static final ObjectPool pool = Event.createPool(20, new PoolFactory((byte) 11));
    public h43 delegate;
    public boolean inUse;
    /**
     * Set by b(); tells unlock to finish a release that was deferred while inUse was true.
     */
    public boolean pendingRelease;
    public final wk3 stateVerifier = new wk3();

    @Override
    public final wk3 a() {
        return this.stateVerifier;
    }

    @Override
    public final synchronized void b() {
        this.stateVerifier.a();
        this.pendingRelease = true;
        if (!this.inUse) {
            this.delegate.b();
            this.delegate = null;
            pool.release(this);
        }
    }

    @Override
    public final int c() {
        return this.delegate.c();
    }

    @Override
    public final Class d() {
        return this.delegate.d();
    }

    public final synchronized void unlock() {
        stateVerifier.a();
        if (inUse) {
            inUse = false;
            if (pendingRelease) {
                // b() is synchronized on the same instance, so the nested call re-enters the lock
                // this thread already holds.
                b();
            }
            return;
        }
        // Unlocking twice throws; inUse must be true on entry.
        throw new IllegalStateException("Already unlocked");
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
