/*
 * Lazily supplies ViewModel plumbing from the activity that hosts a fragment, acting as a
 * Function0 for code that expects a no-argument supplier. The kind byte, fixed at construction,
 * picks the result on each invoke: 0 and 3 yield the activity's ViewModelStore, 1 and 4 its
 * default CreationExtras, and any other value its default factory. Every branch goes through
 * requireActivity, so invoke must only run while the fragment is attached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class ActivityStoreSupplier implements Function0 {

    public final HostFragment activity;

    public final byte kind;

    public ActivityStoreSupplier(HostFragment factory, byte kind) {
        this.kind = kind;
        this.activity = factory;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        Fragment fragment = this.activity;
        switch (kind) {
            case 0:
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                return store;
            case 1:
                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return extras;
            case 2:
                ViewModelFactory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            case 3:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 4:
                CreationExtras creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return creationExtras;
            // Covers kind 2 and every value not listed above, including 5 or negative bytes, so an
            // unknown kind yields the factory instead of failing.
            default:
                ViewModelFactory providerFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return providerFactory;
        }
    }

}
