/*
 * Hands out the host activity's ViewModelStore instead of the fragment's own, so view models
 * fetched with it are shared at activity scope.
 */
package ua.lormelor.androidtv.modules.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val ownerProducer: () -> ViewModelStoreOwner = { fragment.requireActivity() }
        return ownerProducer().viewModelStore
    }
}
