/*
 * Returns, on each call, one of three ViewModel objects from the activity that hosts the fragment,
 * picked by the mode byte: 0 gives the activity's ViewModelStore, 1 gives its default
 * CreationExtras, and any other value gives its default ViewModelProvider.Factory. The activity is
 * looked up again on every invoke through requireActivity, which throws IllegalStateException if
 * the fragment is not attached at that moment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0<Object> {
    public final byte mode;
    public final Fragment fragment;

    public ActivityViewModelSupplier(Fragment profileSupportFragment, byte mode) {
        this.mode = mode;
        this.fragment = profileSupportFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // getClass() serves as a null check here, throwing NullPointerException before a
                // null store could be returned.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            // Every mode other than 0 or 1, for example 2 or -1, lands here.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }
}
