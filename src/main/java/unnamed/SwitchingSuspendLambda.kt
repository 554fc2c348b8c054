/*
 * Clears migrated SharedPreferences keys and wraps single API calls in suspend functions that
 * return their raw results as Any?. clearMigratedKeys removes the listed keys, or everything when
 * the list is null, and commits synchronously. On commit failure it raises and returns null
 * without touching files or the list. If the preferences end up empty and a name is known, it
 * deletes the store: through PreferencesApi24 on API 24 and up, otherwise the .xml file and its
 * .bak backup under shared_prefs. Only then is the key list emptied.
 */
package unnamed

import android.os.Build
import java.io.File
import ua.lormelor.common.network.VodApi

internal object SwitchingSuspendLambda {

    fun clearMigratedKeys(migration: CacheValidator): Any? {
        val editor = migration.preferences.value.edit()
        val keys = migration.keysToMigrate
        if (keys == null) {
            editor.clear()
        } else {
            for (str in keys) {
                editor.remove(str)
            }
        }
        if (!editor.commit()) {
            Failures.raise("Unable to delete migrated keys from SharedPreferences.")
            return null
        }
        val allKeys = migration.preferences.value.all
        if (allKeys.isEmpty()) {
            val context = migration.context
            val prefsName = migration.prefsName
            if (prefsName != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    PreferencesApi24.deleteSharedPreferences(context, prefsName)
                } else {
                    val prefsDir = File(context.applicationInfo.dataDir, "shared_prefs")
                    val prefsFile = File(prefsDir, prefsName.plus(".xml"))
                    val backupFile = File(prefsFile.path + ".bak")
                    prefsFile.delete()
                    backupFile.delete()
                }
            }
        }
        keys?.clear()
        return Unit
    }
    /**
     * Invokes the updater as a function and returns its result unchanged.
     */
    suspend fun runUpdater(updater: DataStoreUpdater) = updater()


    suspend fun loadTopBanners(source: BannerApi):Any? {
        val res = source.api.getTopBanners()
        return res
    }

    suspend fun loadConsent(source: ConsentSource):Any? {
        return source.vodApi.getConsent()
    }
    suspend fun loadPurchased(delegate: TypedDelegate):Any? {
        return (delegate.value as VodApi).getPurchased()
    }
    suspend fun loadFilters(source: CategorySource):Any? {
        return source.vodApi.getFilters2()

    }

    suspend fun search(query:String):Any? {
            return  SearchHolder.vodApi.search(query, 0, 30)


    }


}
