package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** ProfileFragment's observers: kind 0 the user status, kind 1 the promo status; each change rebuilds the menu. */
public final class MenuObserver implements Function1<Object, Unit> {
    public final ProfileFragment fragment;
    public final byte kind;

    public MenuObserver(ProfileFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        // Both kinds change which entries the menu holds (login/profile, promo).
        fragment.populateMenu();
        return Unit.INSTANCE;
    }
}
