/*
 * Keeps an integer counter next to a coroutine lock. current and next read or bump the counter
 * without taking the lock, while withLock and withTryLock run a caller's block under the lock and
 * release it in a finally step, so it is freed even when the block throws.
 */
package unnamed

class SynchronizedCounter(name: String) : Counter {
    private val context: CoroutineContext2 = LambdaContext { }

    private val mutex = CoroutineLock()

    private val counter = AtomicCounter()

    /**
     * Reads the current value of the counter.
     */
    override suspend fun current(): Int {
        return counter.count.get()
    }

    override suspend fun next(): Int {
        return counter.count.incrementAndGet()
    }

    override suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    override fun getContext(): CoroutineContext2 {
        return this.context
    }

    override suspend fun <T> withTryLock(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // Unlocks only when tryLock succeeded, so a block that ran without the lock never
            // releases a lock held by another caller.
            if (locked) {
                mutex.unlock(null)
            }
        }
    }
}
