/*
 * Holds the promotions screen's views in final fields set once by the constructor, so the fragment
 * can reach the bonus texts, the loading widget and the horizontal tab grid directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** The views of fragment_promotions (PromotionsFragment). */
public final class FragmentPromotionsBinding {
    public final ConstraintLayout root;
    public final TextView bonusesCount;
    public final TextView bonusesTitle;
    public final WidgetBack back;
    public final ImageView icon;
    public final WidgetLoading loading;
    public final HorizontalGridView tabs;

    /**
     * The caller passes views it has already found, in this order. bonusesCount and bonusesTitle
     * share a type, so swapping them would still compile and the wrong text would change.
     */
    public FragmentPromotionsBinding(ConstraintLayout root, TextView bonusesCount, TextView bonusesTitle, WidgetBack back, ImageView icon,
            WidgetLoading loading, HorizontalGridView tabs) {
        this.root = root;
        this.bonusesCount = bonusesCount;
        this.bonusesTitle = bonusesTitle;
        this.back = back;
        this.icon = icon;
        this.loading = loading;
        this.tabs = tabs;
    }
}
