package unnamed;

import androidx.fragment.app.Fragment;

/**
 * PromotionsFragment's actions tab (tab 0). firstContent is true for the instance the screen opens
 * with, false for one made by selecting the tab.
 */
public final class PromoListFragment extends Fragment {
    public final boolean firstContent;

    public PromoListFragment(boolean firstContent) {
        this.firstContent = firstContent;
    }
}
