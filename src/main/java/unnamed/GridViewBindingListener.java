/*
 * Selection listener that stores the RecyclerView reporting a child selection into a grid field of
 * its target fragment, with kind choosing the fragment type. Handling differs by kind when the
 * view is not a HorizontalGridView. Some kinds store null, kinds 3 and 4 throw, and kind 7 leaves
 * the field alone. Any kind without its own case, including 2 and 5, goes to the default branch.
 */
package unnamed;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

public final class GridViewBindingListener extends OnChildViewHolderSelectedListener {
    public final byte kind;
    public final Object target;

    public GridViewBindingListener(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChildViewHolderSelected(RecyclerView recyclerView, RecyclerView.ViewHolder baseViewHolder, int position, int subposition) {
        switch (this.kind) {
            case 0:
                // Throws NullPointerException if the view is null. A view that is not a
                // HorizontalGridView stores null.
                recyclerView.getClass();
                ModuleTvFragment moduleTvFragment = (ModuleTvFragment) this.target;
                HorizontalGridView horizontalGridView = null;
                if (recyclerView instanceof HorizontalGridView) {
                    horizontalGridView = (HorizontalGridView) recyclerView;
                }
                moduleTvFragment.gridView = horizontalGridView;
                return;
            case 1:
                recyclerView.getClass();
                ModuleVodFragment moduleVodFragment = (ModuleVodFragment) this.target;
                // A failed cast throws ClassCastException, which is caught here so the field is
                // cleared instead of the callback failing. Cases 6, 8 and the default branch do
                // the same.
                try {
                    moduleVodFragment.horizontalGrid = (HorizontalGridView) recyclerView;
                    return;
                } catch (Exception e) {
                    moduleVodFragment.horizontalGrid = null;
                    return;
                }
            case 3:
                recyclerView.getClass();
                ((SubscriptionFragment) this.target).gridView = (HorizontalGridView) recyclerView;
                return;
            case 4:
                recyclerView.getClass();
                ((SubscriptionsFragment2) this.target).gridView = (HorizontalGridView) recyclerView;
                return;
            case 6:
                PlanDetailFragment planDetailFragment = (PlanDetailFragment) this.target;
                recyclerView.getClass();
                try {
                    planDetailFragment.gridView = (HorizontalGridView) recyclerView;
                    return;
                } catch (Exception e) {
                    planDetailFragment.gridView = null;
                    return;
                }
            case 7:
                recyclerView.getClass();
                HorizontalGridView horizontalGridView2 = recyclerView instanceof HorizontalGridView ? (HorizontalGridView) recyclerView : null;
                if (horizontalGridView2 != null) {
                    BonusPromoFragment bonusPromoFragment = (BonusPromoFragment) this.target;
                    // Only the first selection binds a grid. Later selections leave the stored
                    // grid alone, so the scroll listener is attached once.
                    if (bonusPromoFragment.gridView == null) {
                        bonusPromoFragment.gridView = horizontalGridView2;
                        horizontalGridView2.setOnScrollChangeListener(new FocusAlignScrollListener(horizontalGridView2, bonusPromoFragment));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                SearchFragment searchFragment = (SearchFragment) this.target;
                recyclerView.getClass();
                try {
                    searchFragment.gridView = (HorizontalGridView) recyclerView;
                    return;
                } catch (Exception e) {
                    searchFragment.gridView = null;
                    return;
                }
            default:
                // This cast sits outside the try, so a target of the wrong type throws
                // ClassCastException rather than clearing any field.
                TriolanPlanDialogFragment partnerPlanDialogFragment = (TriolanPlanDialogFragment) this.target;
                recyclerView.getClass();
                try {
                    partnerPlanDialogFragment.gridView = (HorizontalGridView) recyclerView;
                    return;
                } catch (Exception e) {
                    partnerPlanDialogFragment.gridView = null;
                    return;
                }
        }
    }
}
