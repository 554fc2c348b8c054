package unnamed;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.RowPresenter;

/**
 * The row presenter of the screens' single-row grids (kind 0, the only one built): a leanback ListRowPresenter
 * whose row grid reports its selected child to listener (none when null).
 */
public final class GridPresenterWithPadding extends ListRowPresenter {
    public final OnChildViewHolderSelectedListener listener;
    public final byte kind;

    public GridPresenterWithPadding(OnChildViewHolderSelectedListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        if (listener != null) {
            ((ListRowPresenter.ViewHolder) holder).getGridView().setOnChildViewHolderSelectedListener(listener);
        }
    }
}
