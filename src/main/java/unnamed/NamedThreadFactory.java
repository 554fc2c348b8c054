/*
 * Wraps another ThreadFactory and renames each thread it creates by formatting a shared counter
 * into a name pattern, optionally forcing the thread's daemon flag.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String nameFormat;
    public final AtomicLong counter;
    public final Boolean daemon;

    public NamedThreadFactory(ThreadFactory threadFactory, String str, AtomicLong atomicLong, Boolean bool) {
        this.delegate = threadFactory;
        this.nameFormat = str;
        this.counter = atomicLong;
        this.daemon = bool;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.delegate.newThread(runnable);
        Objects.requireNonNull(thread);
        AtomicLong atomicLong = this.counter;
        Objects.requireNonNull(atomicLong);
        // The pattern gets one long argument, e.g. "worker-%d" with the counter at 3 gives
        // worker-3 and leaves the counter at 4; Locale.ROOT keeps the digits independent of the
        // device locale.
        thread.setName(String.format(Locale.ROOT, this.nameFormat, Long.valueOf(atomicLong.getAndIncrement())));
        Boolean bool = this.daemon;
        // A null daemon keeps whatever flag the delegate set.
        if (bool != null) {
            thread.setDaemon(bool.booleanValue());
        }
        return thread;
    }
}
