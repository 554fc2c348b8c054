/*
 * Supplier that, each time it is invoked, returns an object from the fragment's host activity,
 * chosen by kind: its view model store, its default creation extras or its default view model
 * factory. Every call goes through requireActivity, so it works only while the fragment is
 * attached to an activity.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class FragmentViewModelProvider implements Function0 {
    /**
     * Kinds 0 and 3 yield the store, 1 and 4 the creation extras, and 2 or any other value the
     * factory; the two ranges behave the same.
     */
    public final byte kind;
    public final ParentFragment fragment;

    public FragmentViewModelProvider(ParentFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        androidx.fragment.app.p fragment = this.fragment;
        switch (kind) {
            case 0:
                s84 viewModelStore = fragment.requireActivity().getViewModelStore();
                // Throws NullPointerException when the activity returns null, instead of passing
                // null on to the caller.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                q80 defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            case 2:
                ViewModelFactory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
            case 3:
                viewModelStore = fragment.requireActivity().getViewModelStore();
                viewModelStore.getClass();
                return viewModelStore;
            case 4:
                defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            default:
                defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }
}
