/*
 * Supplies one part of the host activity's view-model setup each time it is invoked, chosen by the
 * kind byte fixed at construction: 0 returns the activity's ViewModelStore, 1 its default
 * CreationExtras, and any other value its default ViewModelProvider.Factory. Every call goes
 * through requireActivity, so the fragment must be attached when it runs.
 */
package unnamed;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProvider implements Function0 {
    public final byte kind;
    public final PromocodeFragment fragment;

    public ActivityViewModelProvider(PromocodeFragment promocodeFragment, byte b) {
        this.kind = b;
        this.fragment = promocodeFragment;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        androidx.fragment.app.Fragment pVar = this.fragment;
        // Any kind other than 0 or 1 falls to the factory branch, so kinds 2 and 7 behave the
        // same.
        switch (b) {
            case 0:
                ViewModelStore viewModelStore = pVar.requireActivity().getViewModelStore();
                // getClass() only acts as a null check here, so a null store throws
                // NullPointerException instead of being returned.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = pVar.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            default:
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = pVar.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }
}
