/*
 * A timeout that ignores every deadline and timeout request and returns itself, so chained calls
 * still work. The only thing it rejects is a null unit, through the getClass null check.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends BaseTimeout {

    @Override
    public final BaseTimeout deadline(long duration) {
        return this;
    }

    @Override
    public final void clearDeadline() {
    }

    @Override
    public final BaseTimeout timeout(long duration, TimeUnit unit) {
        unit.getClass();
        return this;
    }
}
