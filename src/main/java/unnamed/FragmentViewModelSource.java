/*
 * Supplies a program dialog fragment with its hosting activity's ViewModelStore, default creation
 * extras or default factory, chosen by kind, so ViewModels built from them share the activity's
 * scope. Kinds 3 and 4 repeat kinds 0 and 1. The factory branch is reached by kind 2 and by every
 * kind other than 0, 1, 3 and 4, negative bytes included.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class FragmentViewModelSource implements Function0 {
    public final byte kind;
    public final ProgramDialogFragment fragment;

    public FragmentViewModelSource(ProgramDialogFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        Fragment host = this.fragment;
        Object result2;
        switch (kind) {
            case 0:
                // Every branch calls requireActivity, which throws when the dialog is not attached
                // to an activity.
                ViewModelStore store = host.requireActivity().getViewModelStore();
                result2 = store;
                return result2;
            case 1:
                CreationExtras creationExtras = host.requireActivity().getDefaultViewModelCreationExtras();
                result2 = creationExtras;
                return result2;
            case 2:
                ViewModelFactory factory = host.requireActivity().getDefaultViewModelProviderFactory();
                result2 = factory;
                return result2;
            case 3:
                ViewModelStore store2 = host.requireActivity().getViewModelStore();
                result2 = store2;
                return result2;
            case 4:
                CreationExtras extras = host.requireActivity().getDefaultViewModelCreationExtras();
                result2 = extras;
                return result2;
            default:
                ViewModelFactory factory2 = host.requireActivity().getDefaultViewModelProviderFactory();
                result2 = factory2;
                return result2;
        }
    }
}
