/*
 * Holds the payment cards screen's views in final fields. cardIcons and emptyState are bindings of
 * nested layouts rather than views, so their own views are reached one level further down.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** The views of fragment_profile_subscriptions_card (SubscriptionsFragment2, the payment cards screen). */
public final class FragmentProfileSubscriptionsCardBinding {
    public final ConstraintLayout root;
    public final CardInstructionBinding cardIcons;
    public final WidgetButton buttonLogin;
    public final EmptyCardsBinding emptyState;
    /**
     * The cards grid is a MyVerticalbGridView, the same grid class that
     * FragmentProfileButtonHostBinding uses for its list.
     */
    public final MyVerticalbGridView cardsGrid;
    public final WidgetLoading loading;
    public final LinearLayout guestLayout;

    /**
     * Stores the arguments unchecked; the nested bindings must already be built when they are
     * passed in.
     */
    public FragmentProfileSubscriptionsCardBinding(ConstraintLayout root, CardInstructionBinding cardIcons, WidgetButton buttonLogin,
            EmptyCardsBinding emptyState, MyVerticalbGridView cardsGrid, WidgetLoading loading, LinearLayout guestLayout) {
        this.root = root;
        this.cardIcons = cardIcons;
        this.buttonLogin = buttonLogin;
        this.emptyState = emptyState;
        this.cardsGrid = cardsGrid;
        this.loading = loading;
        this.guestLayout = guestLayout;
    }
}
