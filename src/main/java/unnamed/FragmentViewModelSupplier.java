package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Returns the host activity's ViewModel store, creation extras or factory, so view models are
 * shared with the activity.
 * Made for a HostFragment or a SubscriptionFragment; both get the same
 * three parts, so the view model is shared at activity scope.
 */
public final class FragmentViewModelSupplier implements Function0 {
    public final byte kind;
    public final Fragment fragment;

    public FragmentViewModelSupplier(Fragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public FragmentViewModelSupplier(SubscriptionFragment subscriptionFragment, byte b) {
        this.kind = b;
        this.fragment = subscriptionFragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Fragment fragment = this.fragment;
        // Kind 0 returns the store, 1 the creation extras, and any other value the factory.
        // requireActivity throws if the fragment is not attached.
        switch (kind) {
            case 0: {
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // getClass() acts as a null check and throws NullPointerException on null.
                viewModelStore.getClass();
                return viewModelStore;
            }
            case 1: {
                CreationExtras creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                creationExtras.getClass();
                return creationExtras;
            }
            default: {
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                factory.getClass();
                return factory;
            }
        }
    }
}
