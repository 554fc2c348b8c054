/*
 * Returns the host activity's view model store for type 0, its default creation extras for type 1,
 * and its default view model factory otherwise. Because requireActivity is used, invoke throws
 * unless the fragment is attached, and all results are scoped to the activity.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class FragmentViewModelSource2 implements Function0 {
    public final byte type;
    public final SourceFragment fragment;

    public FragmentViewModelSource2(SourceFragment sourceFragment, byte type) {
        this.type = type;
        this.fragment = sourceFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                s84 viewModelStore = this.fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                q80 defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                r84 defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
