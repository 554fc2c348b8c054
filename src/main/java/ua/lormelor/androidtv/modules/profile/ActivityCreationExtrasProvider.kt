/*
 * Supplies creation extras for view models: the given producer's result when the producer exists
 * and returns non-null, otherwise the host activity's defaults.
 */
package ua.lormelor.androidtv.modules.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val temp = extrasProducer?.invoke()
        if (temp != null) {
            return temp
        }
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelCreationExtras
    }
}
