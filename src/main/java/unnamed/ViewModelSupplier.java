/*
 * Returns one part of the hosting activity's view-model setup, chosen by a byte code: 0 the
 * ViewModelStore, 1 the default CreationExtras, and any other value the default
 * ViewModelProvider.Factory. Each call goes through requireActivity, which throws
 * IllegalStateException when the fragment is not attached. Each getClass() turns a null result
 * into a NullPointerException.
 */
package unnamed;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class ViewModelSupplier implements Function0 {

    public final byte action;
    public final BonusPromoFragment fragment;

    public ViewModelSupplier(BonusPromoFragment bonusPromoFragment, byte b) {
        this.action = b;
        this.fragment = bonusPromoFragment;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        Fragment fragment = this.fragment;
        switch (b) {
            case 0:
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                store.getClass();
                return store;
            case 1:
                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                extras.getClass();
                return extras;
            default:
                androidx.lifecycle.ViewModelProvider.Factory creationExtras = fragment.requireActivity().getDefaultViewModelProviderFactory();
                creationExtras.getClass();
                return creationExtras;
        }
    }
}
