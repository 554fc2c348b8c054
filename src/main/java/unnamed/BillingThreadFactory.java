/*
 * Creates threads from the platform default factory and renames each "PlayBillingLibrary-" plus a
 * running number, so these threads are easy to pick out in thread dumps.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory
{
	public final ThreadFactory defaultFactory;
	public final AtomicInteger threadCount;

	public BillingThreadFactory(BillingConnection connection)
	{
		defaultFactory = Executors.defaultThreadFactory();
		threadCount = new AtomicInteger(1);
	}

	@Override
	public final Thread newThread(Runnable runnable)
	{
		Thread thread = defaultFactory.newThread(runnable);
		// getAndIncrement is atomic, so concurrent calls get distinct names starting at
		// PlayBillingLibrary-1.
		thread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
		return thread;
	}
}
