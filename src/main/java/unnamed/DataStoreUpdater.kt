/*
 * Runs one of two DataStore operations as a suspend function, chosen by which constructor built
 * it. kind 0 loads the stored data and version into mutable holders, recovering from corruption by
 * rewriting the holder's current value. kind 1 reads the current data, applies a transform in the
 * caller's coroutine context, and writes the result only when it differs.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * kind 0: читає дані сховища та версію, а якщо дані пошкоджені, перезаписує їх.
 * kind 1: застосовує трансформацію до поточних даних і записує результат, якщо він змінився.
 */
class DataStoreUpdater private constructor(
    private val kind: Byte,
    private val store: Repository,
    private val input: Any,
    private val extra: Any
) : suspend () -> Any? {

    /**
     * Both holders are written in place, so callers read the results from newData and version
     * after invoke.
     */
    constructor(newData: ColorHolder, store: Repository, version: MutableInt) :
        this(0, store, newData, version)

    constructor(store: Repository, callerContext: CoroutineContext, transform: suspend (Any?) -> Any?) :
        this(1, store, callerContext, transform)

    override suspend fun invoke(): Any? {
        when (kind) {
            0.toByte() -> {
                val deviceModel = input as ColorHolder
                val deviceVersion = extra as MutableInt
                try {
                    deviceModel.value = store.connection.read { readData() }
                    deviceVersion.value = store.versionTracker().version()
                } catch (ex: CorruptionException) {
                    // On corruption the holder keeps whatever value it had before the read, and
                    // that value is written back; the version returned by write replaces the old
                    // one.
                    deviceVersion.value = store.write(deviceModel.value, true)
                }
                return Unit
            }
            else -> {
                val ok = store.readCurrentData(true)
                val oldUserEntity = ok.userEntity
                val newUserEntity = withContext(input as CoroutineContext) {
                    (extra as suspend (Any?) -> Any?)(oldUserEntity)
                }

                // The stored hash is compared with the current hash of the old value to detect
                // in-place mutation; a null value counts as hash 0.
                if ((oldUserEntity?.hashCode() ?: 0) == ok.hash) {
                    if (oldUserEntity != newUserEntity) {
                        // Equal values skip the write, so a transform that returns its input
                        // unchanged costs no I/O.
                        store.write(newUserEntity, true)
                    }
                    return newUserEntity
                } else error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            }
        }
    }
}
