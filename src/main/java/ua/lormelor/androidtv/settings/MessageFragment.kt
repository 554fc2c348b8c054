package ua.lormelor.androidtv.settings

import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist

/** Shows the title and message MessageActivity passes as "arg_title" and "arg_message". */
class MessageFragment : GuidedStepSupportFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
        requireArguments().getString("arg_title"), requireArguments().getString("arg_message"), null, null)
}
