/*
 * Builds a TrialScreen straight on the application context, with no activity, and records every
 * callback it fires as a short string in clicks. Tests can then assert which button presses
 * reached the callback, and in what order. One test marks the seven-day trial as used and checks
 * the button's effect and the focus. The other passes a UserInterface without a pattern.
 */
package ua.lormelor.androidtv.widget

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.UserInterface

@RunWith(RobolectricTestRunner::class)
class TrialScreenTest {
    private val screen = TrialScreen(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
    private val clicks = mutableListOf<String>()

    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own screen
     * with this callback and starts with an empty clicks list.
     */
    init {
        screen.setCallback(object : TrialScreen.Callback {
            override fun onSevenDayClick() { clicks += "7" }
            override fun onThirtyDayClick() { clicks += "30" }
            override fun onSupportClick() { clicks += "support" }
            override fun onPlansClick() { clicks += "plans" }
        })
    }

    @Test
    fun usedSevenDayTrialIgnoresItsButtonAndKeepsFocusOnThirtyDays() {
        screen.requireViewById<View>(R.id.btn_seven_days).performClick()
        // The first click reaches the callback. After this call the same button adds nothing, so
        // clicks ends as "7" then "30".
        screen.showSevenDayUsed()
        screen.requireViewById<View>(R.id.btn_seven_days).performClick()
        screen.requireViewById<View>(R.id.btn_thirty_days).performClick()
        assertEquals(listOf("7", "30"), clicks)
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.seven_day_used).visibility)
        // Left from the thirty-day button points back at itself, so focus stays there instead of
        // moving onto the used seven-day button.
        assertEquals(R.id.btn_thirty_days, screen.requireViewById<View>(R.id.btn_thirty_days).nextFocusLeftId)
    }

    @Test
    fun uiWithoutPatternHidesIt() {
        screen.setUi(UserInterface("logo", null, "#FF0000", "#00FF00", false, null, null))
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.splash_pattern).visibility)
    }
}
