/*
 * Shows a guided-step message screen. It reads the "title" and "message" intent extras, falls back
 * to the error and unknown-error strings when either is missing, and passes both to
 * MessageFragment as arguments.
 */
package ua.lormelor.androidtv.settings

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment
import ua.lormelor.androidtv.R

class MessageActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent and a missing extra both lead to the default string.
        val title = this.intent?.getStringExtra("title") ?: getString(R.string.error)
        val message = this.intent?.getStringExtra("message") ?: getString(R.string.unknown_error)

        val fragment = MessageFragment()
        // The argument keys differ from the intent extra names.
        val args = Bundle()
        args.putString("arg_title", title)
        args.putString("arg_message", message)
        fragment.arguments = args

        GuidedStepSupportFragment.addAsRoot(this, fragment, android.R.id.content)
    }
}
