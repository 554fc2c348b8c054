/*
 * Checks VideoContentProvider's search suggestions against BackendServer. A matching query returns
 * one row with the fields the system search reads, and a repeated query after close gets a fresh
 * open cursor. A query with no match returns an empty cursor.
 */
package ua.lormelor.androidtv

import android.app.SearchManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class VideoContentProviderTest {

    @Test
    fun searchQueryGivesTheServersMatchingVideoAsSuggestion() {
        // Port 0 lets the server take any free port.
        val server = BackendServer.start(0)
        try {
            // The property is set before the provider is created, so its requests go to this
            // server.
            System.setProperty("lormelor.backend", server.baseUrl().removeSuffix("/"))
            val provider = Robolectric.setupContentProvider(VideoContentProvider::class.java, "ua.lormelor.androidtv.new.search")
            // The query text goes in as the first selection argument.
            val cursor = provider.query(Uri.parse("content://ua.lormelor.androidtv.new.search/search"), null, null, arrayOf("night"), null)!!
            assertEquals(1, cursor.count)
            cursor.moveToFirst()
            assertEquals("Night Express", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)))
            assertEquals("203", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)))
            assertEquals("2023", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR)))
            assertEquals("5700", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_DURATION)))
            assertTrue(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE)).endsWith("v203-small.jpg"))
            // The same query again, after the first caller closed its cursor, gets a cursor of its own.
            cursor.close()
            val again = provider.query(Uri.parse("content://ua.lormelor.androidtv.new.search/search"), null, null, arrayOf("night"), null)!!
            assertFalse(again.isClosed)
            assertEquals(1, again.count)
            // The !! makes the test fail on null, so no match must give an empty cursor rather
            // than null.
            assertEquals(0, provider.query(Uri.parse("content://ua.lormelor.androidtv.new.search/search"), null, null, arrayOf("zzz"), null)!!.count)
        } finally {
            // Clearing the property keeps later tests from reaching the stopped server.
            System.clearProperty("lormelor.backend")
            server.stop()
        }
    }
}
