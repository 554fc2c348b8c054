package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The promo the profile menu's settings entry follows (ProfileFragment): the current promo and the one pending in
 * state. Nothing in this tree sets either yet, so the settings entry opens SubMenuFragment.
 */
public final class PromoViewModel extends ViewModel {
    public final PromoState state = new PromoState();
    public Object promo;

    public final Object getPromo() {
        return promo;
    }

    public static final class PromoState {
        public Object pendingPromo;
    }
}
