package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Despite the fragment field, every value but kind 3's comes from the hosting activity, so the ViewModels built
 * from them are scoped to the activity.
 */
public final class FragmentStoreGetter implements Function0 {
    public final byte storeKind;
    public final Fragment fragment;

    public FragmentStoreGetter(Fragment fragment, byte storeKind) {
        this.storeKind = storeKind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.storeKind;
        Fragment fragment = this.fragment;
        // 0 gives the store, 1 the creation extras, 3 the fragment, and any other value the factory.
        switch (kind) {
            case 0:
                // requireActivity() throws if the fragment is not attached.
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // Throws NullPointerException on a null result.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            case 3:
                // The fragment itself: the store owner of ProfileButtonHost's own view model
                // (androidx's viewModels() default owner).
                return fragment;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }
}
