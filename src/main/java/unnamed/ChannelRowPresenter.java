/*
 * Configures Leanback list rows in one of two modes chosen by the constructor. Kind 0 rows get no
 * header and send item clicks to a FocusState. Kind 1 rows get a category header and send clicks
 * to the given OnItemViewClickedListener. createRowViewHolder dispatches on kind to one of two
 * builders, and each builder adds padding and horizontal spacing to the row's grid. payload and
 * cachedGrid hold different things per kind, so each builder's casts depend on which constructor
 * set them.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.RowPresenter;


public final class ChannelRowPresenter extends ListRowPresenter {
    /**
     * 0 for the channel-row constructor and 1 for the category-row one; createRowViewHolder treats
     * any value other than 0 as kind 1.
     */
    public final byte kind;
    public final Object payload;
    public Object cachedGrid;

    public ChannelRowPresenter(Context context, FocusState listener) {
       // Passes 1 as the focus zoom factor and turns focus dimming off.
       super(1, false);
       this.kind = 0;
       this.payload = context;
       // In kind 0, cachedGrid holds the click listener, not a grid. Within this class only
       // createCategoryRowHolder stores a grid here, so selectPosition does nothing for kind 0
       // rows.
       this.cachedGrid = listener;
       setHeaderPresenter(null);
    }

    public void selectPosition(int position) {
        // Moves the selection in the grid of the most recently built kind 1 row, since each new
        // kind 1 holder overwrites cachedGrid. Any other content of cachedGrid, including null,
        // makes this a no-op.
        HorizontalGridView grid = cachedGrid instanceof HorizontalGridView ? (HorizontalGridView) cachedGrid : null;
        if (grid != null) {
            grid.setSelectedPosition(position);
        }
    }

    private RowPresenter.ViewHolder createChannelRowHolder(ViewGroup parent) {
        FocusState listener = (FocusState) cachedGrid;
        RowPresenter.ViewHolder holder = super.createRowViewHolder(parent);
        holder.setOnItemViewClickedListener(listener);
        HorizontalGridView grid = ((ListRowView) holder.view).getGridView();
        grid.setOnChildViewHolderSelectedListener(null);
        int horizontalPadding = AppUtils2.dpToPx(8);
        // Pads 8 dp on the left, top and bottom, with none on the right.
        grid.setPadding(horizontalPadding, horizontalPadding, 0, horizontalPadding);
        int spacing = (int) ((Context) payload).getResources().getDimension(R.dimen.channel_card_spacing);
        grid.setHorizontalSpacing(spacing);
        return holder;
    }

    /**
     * Kind 1: payload is the adapter, which each holder later receives as its item click listener. A
     * null item throws here, before any field is set.
     */
    public ChannelRowPresenter(boolean twoRows, OnItemViewClickedListener item) {
        super(twoRows ? 2 : 0, false);
        this.kind = 1;
        item.getClass();
        payload = item;
        setHeaderPresenter(new HeaderPresenter(R.layout.category_row_header, (byte) 1));
    }

    private RowPresenter.ViewHolder createCategoryRowHolder(ViewGroup parent) {
        OnItemViewClickedListener callback = (OnItemViewClickedListener) payload;
        RowPresenter.ViewHolder holder = super.createRowViewHolder(parent);
        holder.setOnItemViewClickedListener(callback);
        HorizontalGridView grid = (HorizontalGridView) ((ListRowView) holder.view).getGridView();
        cachedGrid = grid;
        grid.setPadding(AppUtils2.dpToPx(8), AppUtils2.dpToPx(4), AppUtils2.dpToPx(12), AppUtils2.dpToPx(12));
        HorizontalGridView innerGrid = (HorizontalGridView) cachedGrid;
        innerGrid.setHorizontalSpacing(AppUtils2.dpToPx(16));
        return holder;
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        switch (kind) {
            case 0:
                return createChannelRowHolder(parent);
            default:
                return createCategoryRowHolder(parent);
        }
    }
}
