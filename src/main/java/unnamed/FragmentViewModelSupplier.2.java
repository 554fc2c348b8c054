package unnamed;

/**
 * Supplies the host activity's ViewModel parts, so the view model is shared at activity scope.
 */
public final class FragmentViewModelSupplier implements Callable2 {
    public final SubscriptionFragment fragment;

    public FragmentViewModelSupplier(SubscriptionFragment subscriptionFragment, byte b) {
        this.kind = b;
        this.fragment = subscriptionFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the store, 1 the creation extras, and any other value the factory.
        switch (this.kind) {
            case 0:
                s84 viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // getClass() acts as a null check and throws NullPointerException on null.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                q80 defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            default:
                ViewModelFactory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }

    public final byte kind;
}
