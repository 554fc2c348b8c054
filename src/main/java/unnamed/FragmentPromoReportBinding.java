/*
 * Holds the promo report screen's views in final fields that are set once and never change. The
 * root layout, the back widget and two recycler lists are handed in already found, so the fragment
 * never looks them up again.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ua.lormelor.androidtv.widget.WidgetBack;

/** The views of fragment_promo_report (PromoReportFragment). */
public final class FragmentPromoReportBinding {
    public final ConstraintLayout root;
    public final WidgetBack backButton;
    public final RecyclerView reportList;
    public final RecyclerView tableList;

    /**
     * Nothing here checks the four views for null.
     */
    public FragmentPromoReportBinding(ConstraintLayout root, WidgetBack backButton, RecyclerView reportList, RecyclerView tableList) {
        this.root = root;
        this.backButton = backButton;
        this.reportList = reportList;
        this.tableList = tableList;
    }
}
