package unnamed;

public final class ActivityViewModelSupplier implements ActionInvoker {
    public final byte mode;
    public final ProfileSupportFragment fragment;

    public ActivityViewModelSupplier(ProfileSupportFragment profileSupportFragment, byte mode) {
        this.mode = mode;
        this.fragment = profileSupportFragment;
    }

    /**
     * The mode picks what comes from the host activity: 0 the ViewModelStore, 1 the default
     * creation extras, anything else the default factory. requireActivity throws if the fragment
     * is not attached.
     */
    @Override // unnamed.ActionInvoker
    public final Object invoke() {
        byte mode = this.mode;
        androidx.fragment.app.p fragment = this.fragment;
        switch (mode) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            default:
                ViewModelFactory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }
}
