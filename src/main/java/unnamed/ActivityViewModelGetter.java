/*
 * Hands ProfileFragment the hosting activity's ViewModelStore, default CreationExtras or default
 * ViewModelProvider.Factory, picked by a kind byte fixed at construction. Because the values come
 * from the activity, ViewModels built from them are scoped to the activity, not the fragment. Each
 * invoke call goes through requireActivity, which throws IllegalStateException if the fragment is
 * not attached at that moment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelGetter implements Function0<Object> {
    /**
     * Chooses which of the three values invoke returns. Nothing checks its range, so any byte
     * value is accepted.
     */
    public final byte storeKind;
    public final ProfileFragment fragment;

    public ActivityViewModelGetter(ProfileFragment fragment, byte storeKind) {
        this.storeKind = storeKind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.storeKind;
        Fragment fragment = this.fragment;
        // Kinds 0 and 3 both yield the store, and 1 and 4 both yield the extras. Kind 2, 5 and
        // every other value fall to the factory, so getters with different kinds can return the
        // same object.
        switch (kind) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                // getClass() serves only as a null check: a null from the activity throws
                // NullPointerException here rather than inside the caller.
                viewModelStore.getClass();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras.getClass();
                return defaultViewModelCreationExtras;
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory.getClass();
                return defaultViewModelProviderFactory;
            case 3:
                ViewModelStore viewModelStore2 = fragment.requireActivity().getViewModelStore();
                viewModelStore2.getClass();
                return viewModelStore2;
            case 4:
                CreationExtras defaultViewModelCreationExtras2 = fragment.requireActivity().getDefaultViewModelCreationExtras();
                defaultViewModelCreationExtras2.getClass();
                return defaultViewModelCreationExtras2;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = fragment.requireActivity().getDefaultViewModelProviderFactory();
                defaultViewModelProviderFactory2.getClass();
                return defaultViewModelProviderFactory2;
        }
    }
}
