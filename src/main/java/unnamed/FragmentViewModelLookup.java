/*
 * Supplies ViewModel plumbing for a plan detail fragment from its hosting activity, so ViewModels
 * built from it are scoped to the activity. Kind 0 yields the activity's ViewModelStore, kind 1
 * its default creation extras, and every other kind its default factory.
 */
package unnamed;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class FragmentViewModelLookup implements Function0 {
    public final byte kind;
    public final PlanDetailFragment fragment;

    public FragmentViewModelLookup(PlanDetailFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        Fragment host = this.fragment;
        Object result2;
        switch (kind){
            case 0:
                // requireActivity throws when the fragment is not attached, so invoke must run
                // only while it is attached.
                ViewModelStore store = host.requireActivity().getViewModelStore();
                result2 = store;
                return result2;
            case 1:
                CreationExtras extras = host.requireActivity().getDefaultViewModelCreationExtras();
                result2 = extras;
                return result2;
            default:
                androidx.lifecycle.ViewModelProvider.Factory factory = host.requireActivity().getDefaultViewModelProviderFactory();
                result2 = factory;
                return result2;
        }
    }
}
