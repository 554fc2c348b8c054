/*
 * Supplies CreationExtras for a view model lookup: the given producer's result when it is
 * non-null, otherwise the host activity's default extras.
 */
package ua.lormelor.androidtv.modules.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtras(private val producer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return producer?.invoke()  ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
