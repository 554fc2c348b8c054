/*
 * Fetches the latest value remotely, passes each pending listener in flowHolder a FlowCollector
 * sharing the mutex, flag and value, then drops the listeners and sets the flag under the mutex.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncCoroutine(
    val repository: PromoRepository,
    val flowHolder: SourceHolder
) {
    suspend operator fun invoke(): Result {
        val mutex = Mutex()
        val stateHolder = BooleanHolder()
        val resultHolder = ColorHolder()

        resultHolder.value = repository.fetch(forceRemote = true).value

        val collector = FlowCollector(mutex, stateHolder, resultHolder, repository)

        flowHolder.listeners?.forEach { it ->
            it(collector)
        }
        flowHolder.listeners = null

        mutex.withLock {
            stateHolder.value = true
        }

        // The hash falls back to 0 when no value was fetched.
        val val1 = resultHolder.value?.hashCode() ?: 0
        val val2 = repository.counter().next()

        return Result(resultHolder.value, val1, val2)
    }
}
