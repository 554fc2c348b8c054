/*
 * Hosts AuthToSubscribeFragment as the root guided step in the activity's content area, after
 * calling ActivityHelper.setup on this activity.
 */
package ua.lormelor.androidtv.settings

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment
import ua.lormelor.androidtv.util.ActivityHelper

class AuthToSubscribeActvity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityHelper.setup(this)

        GuidedStepSupportFragment.addAsRoot(this, AuthToSubscribeFragment(), android.R.id.content)
    }
}
