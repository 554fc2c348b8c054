/*
 * Supplies the view model store, the default creation extras and the default factory, chosen by
 * the type byte. All three come from the fragment's host activity, so view models obtained through
 * them are scoped to the activity and shared with its other fragments. requireActivity throws if
 * the fragment is not attached, so invoke must run while the fragment is attached.
 */
package unnamed;

public final class FragmentViewModelProvider2 implements kotlin.jvm.functions.Function0 {
    public final byte type;
    public final SubscriptionDialogFragment fragment;

    public FragmentViewModelProvider2(SubscriptionDialogFragment subscriptionDialogFragment, byte type) {
        this.type = type;
        this.fragment = subscriptionDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                androidx.lifecycle.ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
