package unnamed;

import ua.lormelor.androidtv.R;
import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;


/**
 * Two row kinds share this presenter. kind selects which holder onCreateViewHolder builds, and
 * payload and cachedGrid hold different types for each kind.
 */
public final class ChannelRowPresenter extends BaseRowPresenter {
    public final byte kind;
    public final Object payload;
    public Object cachedGrid;

    /**
     * Kind 0: payload is the Context used to read dimensions, and cachedGrid holds the focus
     * listener rather than a grid. No header presenter is set.
     */
    public ChannelRowPresenter(Context context, FocusState listener) {
       super(1, 0);
       this.kind = 0;
       this.payload = context;
       this.cachedGrid = listener;
       headerPresenter = null;
    }

    /**
     * Does nothing until a grid has been stored. Only the grid of the most recently created holder
     * is targeted.
     */
    public void selectPosition(int position) {
        SelectableGrid grid = (HorizontalGridView) cachedGrid;
        if (grid != null) {
            grid.setSelectedPosition(position);
        }
    }

    private RowViewHolder createChannelRowHolder(ViewGroup parent) {
        FocusState listener = (FocusState) cachedGrid;
        RowViewHolder holder = super.onCreateViewHolder(parent);
        holder.listener = listener;
        HorizontalGridView grid = ((RowView) holder.itemView).getGridView();
        grid.setOnChildViewHolderSelectedListener(null);
        // 8 dp on the left, top and bottom. The right edge is left unpadded.
        int horizontalPadding = AppUtils2.dpToPx(8);
        grid.setPadding(horizontalPadding, horizontalPadding, 0, horizontalPadding);
        int spacing = (int) ((Context) payload).getResources().getDimension(R.dimen.channel_card_spacing);
        grid.setHorizontalSpacing(spacing);
        return holder;
    }

    /**
     * Kind 1: payload is the adapter, which each holder later receives as its DbTaskCallback. A
     * null item throws here, before any field is set.
     */
    public ChannelRowPresenter(boolean twoRows, DispatchAdapter item) {
        super(twoRows ? 2 : 0, 0);
        this.kind = 1;
        item.getClass();
        payload = item;
        headerPresenter = new HeaderPresenter(R.layout.category_row_header, (byte) 1);
    }

    private RowViewHolder createCategoryRowHolder(ViewGroup parent) {
        DbTaskCallback callback = (DbTaskCallback) payload;
        RowViewHolder holder = super.onCreateViewHolder(parent);
        holder.listener = callback;
        SelectableGrid grid = (HorizontalGridView) ((RowView) holder.itemView).getGridView();
        // The newest holder's grid replaces any earlier one, so selectPosition always acts on this
        // grid.
        cachedGrid = grid;
        // Padding: 8 dp left, 4 dp top, 12 dp right and 12 dp bottom.
        grid.setPadding(AppUtils2.dpToPx(8), AppUtils2.dpToPx(4), AppUtils2.dpToPx(12), AppUtils2.dpToPx(12));
        SelectableGrid innerGrid = (HorizontalGridView) cachedGrid;
        innerGrid.setHorizontalSpacing(AppUtils2.dpToPx(16));
        return holder;
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent) {
        switch (kind) {
            case 0:
                return createChannelRowHolder(parent);
            default:
                return createCategoryRowHolder(parent);
        }
    }
}
