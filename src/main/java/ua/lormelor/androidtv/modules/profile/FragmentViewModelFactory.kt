/*
 * Supplies the host activity's default ViewModelProvider.Factory, so view models requested through
 * it are built by that activity's factory.
 */
package ua.lormelor.androidtv.modules.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
