/*
 * Returns the host activity's default view model factory, scoping creation to the activity; throws
 * when the fragment is unattached.
 */
package ua.lormelor.androidtv.modules.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
