/*
 * Holds the bonus screen's views in final fields set once by the constructor. The grid is a
 * MyVerticalbGridView, and offers and plans each get their own title text.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetProfileButton;

/** The views of fragment_promo_bonus (BonusPromoFragment). */
public final class FragmentPromoBonusBinding {
    public final ConstraintLayout root;
    public final WidgetProfileButton bonusButton;
    public final ImageView icon;
    public final TextView errorText;
    public final MyVerticalbGridView grid;
    public final TextView offersTitle;
    public final TextView plansTitle;
    public final ProgressBar progress;
    public final ImageView personImage;

    /**
     * Stores the nine views unchecked in field order. icon and personImage are both ImageViews, so
     * swapping them at a call site would not be caught.
     */
    public FragmentPromoBonusBinding(ConstraintLayout root, WidgetProfileButton bonusButton, ImageView icon, TextView errorText, MyVerticalbGridView grid,
            TextView offersTitle, TextView plansTitle, ProgressBar progress, ImageView personImage) {
        this.root = root;
        this.bonusButton = bonusButton;
        this.icon = icon;
        this.errorText = errorText;
        this.grid = grid;
        this.offersTitle = offersTitle;
        this.plansTitle = plansTitle;
        this.progress = progress;
        this.personImage = personImage;
    }
}
