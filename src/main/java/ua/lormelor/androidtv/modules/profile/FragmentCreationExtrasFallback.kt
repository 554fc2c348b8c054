/*
 * Returns the producer's CreationExtras, falling back to the host activity's default extras when
 * the producer is absent or yields null.
 */
package ua.lormelor.androidtv.modules.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasFallback(private val producer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return producer?.invoke()  ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
