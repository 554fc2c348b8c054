/*
 * Checks what the App leaves behind once Robolectric has created it: the install stamp in
 * preferences, the hash derived from it, the AppInfo fields read from the display and package, and
 * the cache DAO that CacheHolder shares with the database.
 */
package ua.lormelor.androidtv

import android.provider.Settings
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.lormelor.common.cache.LormelorDatabese
import unnamed.AppInfo
import unnamed.CacheHolder
import unnamed.PreferenceUtils

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startNamesTheDeviceAndOpensTheCache() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)

        val stamp = PreferenceUtils.getPreferences(app).getString("lormelor_tv_install_timestamp", "")!!
        assertEquals(13, stamp.length)
        assertEquals(stamp, App.getInstallTimestamp(app))
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        // The expected hash is MD5 over ANDROID_ID followed directly by the stamp. %032x pads with
        // leading zeros, which BigInteger's hex drops when the digest starts with zero bits.
        val digest = MessageDigest.getInstance("MD5").digest((androidId + stamp).toByteArray())
        assertEquals(String.format("%032x", BigInteger(1, digest)), AppInfo.md5Hash)

        val metrics = app.resources.displayMetrics
        assertEquals("${metrics.widthPixels}x${metrics.heightPixels}", AppInfo.daysBetween)
        assertEquals("TV", AppInfo.createTabSelector)
        assertEquals(app.packageName, AppInfo.pendingStatus)
        assertSame(LormelorDatabese.instance.cacheDao(), CacheHolder.cacheDao)
    }
}
