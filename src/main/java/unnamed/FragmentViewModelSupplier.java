package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Returns the host activity's ViewModel store, creation extras or factory, so view models are
 * shared with the activity.
 */
public final class FragmentViewModelSupplier implements ActionInvoker {
    public final byte kind;
    public final HostFragment fragment;

    public FragmentViewModelSupplier(HostFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Fragment fragment = this.fragment;
        // requireActivity throws if the fragment is not attached.
        switch (kind) {
            case 0: {
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            }
            case 1: {
                CreationExtras creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return creationExtras;
            }
            default: {
                ViewModelFactory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}
