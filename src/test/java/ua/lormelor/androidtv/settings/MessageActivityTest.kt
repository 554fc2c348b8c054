/*
 * Builds MessageActivity from an intent that carries only a "title" extra, then reads the two
 * Leanback guidance text views: the title shows the given text, and the description, with no
 * message extra, shows the fallback text.
 */
package ua.lormelor.androidtv.settings

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @Test
    fun showsTheGivenTitleAndFallsBackForAMissingMessage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageActivity::class.java).putExtra("title", "No signal")
        val activity = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()

        assertEquals("No signal", activity.findViewById<TextView>(androidx.leanback.R.id.guidance_title)!!.text)
        // No message extra was put on the intent, so this is the text shown when the message is
        // missing.
        assertEquals("Unknown error", activity.findViewById<TextView>(androidx.leanback.R.id.guidance_description)!!.text)
    }
}
