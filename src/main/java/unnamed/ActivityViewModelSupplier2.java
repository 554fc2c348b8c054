/*
 * Supplies, on each invoke, one object from the owning fragment's host activity, picked by mode: 0
 * gives the activity's ViewModelStore, 1 gives its default CreationExtras, and any other value
 * gives its default ViewModelProvider.Factory.
 */
package unnamed;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier2 implements Function0 {
    public final byte mode;
    public final PromoBonusActionsFragment owner;

    public ActivityViewModelSupplier2(PromoBonusActionsFragment promoBonusActionsFragment, byte b) {
        this.mode = b;
        this.owner = promoBonusActionsFragment;
    }

    @Override 
    public final Object invoke() {
        // The activity is fetched only when invoke runs, so requireActivity throws if the fragment
        // is detached at that moment; each getClass call throws NullPointerException on a null
        // result instead of returning it.
        byte b = this.mode;
        androidx.fragment.app.Fragment fragment = this.owner;
        switch (b) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            default:
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
        }
    }
}
