package unnamed

import android.content.Context

import java.util.LinkedHashSet

class CacheValidator(private val context: Context, private val fileName: String, keys: Set<String>, scope: suspend (Any?) -> Boolean, onAllUploaded: CacheUpdater) {

    /**
     * The preferences file is opened only on the first read.
     */
    private val prefs = SynchronizedLazy(PrefsFactory(context, fileName))

    private val scope = scope

    private val onAllUploaded = onAllUploaded

    // Null when every key of the preferences file is tracked.
    private val keySet: LinkedHashSet<String>? = if (keys === CacheKeys.ALL_KEYS) null else LinkedHashSet(keys)

    /**
     * Checks whether the preferences file holds data: any entry when all keys are tracked,
     * otherwise at least one of the tracked keys.
     */
    suspend fun isCachedFor(scopeValue: Any?): Boolean {
        // The scope check runs first, so the preferences are not opened when it rejects the value.
        if (!scope(scopeValue)) return false

        val keySet = keySet
        return if (keySet == null) {
            prefs.value.all.isNotEmpty()
        } else {
            val sharedPreferences = prefs.value
            keySet.any { sharedPreferences.contains(it) }
        }
    }
}
