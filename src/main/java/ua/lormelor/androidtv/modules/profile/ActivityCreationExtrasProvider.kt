package ua.lormelor.androidtv.modules.profile

import androidx.fragment.app.Fragment

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<F.a_2?>?,
    private val fragment: Fragment
) : Function0<F.a_2> {
    /**
     * A non-null result from the producer wins. Otherwise the activity's default extras are used.
     */
    override fun invoke(): F.a_2 {
        val temp = extrasProducer?.invoke()
        if (temp != null) {
            return temp
        }
        val activity = fragment.requireActivity()
        return activity.defaultViewModelCreationExtras
    }
}
