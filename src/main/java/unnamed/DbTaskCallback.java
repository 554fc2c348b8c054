package unnamed;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

/** Item click of a row: the clicked item's holder, the item and its row. */
public interface DbTaskCallback extends OnItemViewClickedListener {
    void onItemClicked(Presenter.ViewHolder holder, Object item, Object row);

    @Override
    default void onItemClicked(Presenter.ViewHolder holder, Object item, RowPresenter.ViewHolder rowHolder, Row row) {
        onItemClicked(holder, item, (Object) row);
    }
}
