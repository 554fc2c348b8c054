/*
 * Adapts paging data to leanback. Submitted PagingData goes to an AsyncPagingDataDiffer, which
 * compares it with the previous list and reports each change through a ListUpdateCallback. That
 * callback forwards every change to ObjectAdapter's notify methods, so attached leanback rows and
 * grids update by range. size and get read straight from the differ. Several public methods are
 * aliases that forward to submitData, addLoadStateListener or size.
 */
package unnamed;

import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.SinglePresenterSelector;
import androidx.lifecycle.Lifecycle;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Leanback ObjectAdapter over paging's AsyncPagingDataDiffer: rows and grids that page their items. */
public final class HistoryController extends ObjectAdapter {
    public final AsyncPagingDataDiffer<Object> differ;

    public HistoryController(Presenter presenter, DiffUtil.ItemCallback<Object> diffCallback) {
        // Wrapping the presenter in a SinglePresenterSelector makes every item use that one
        // presenter.
        this(new SinglePresenterSelector(presenter), diffCallback);
    }

    public HistoryController(PresenterSelector selector, DiffUtil.ItemCallback<Object> diffCallback) {
        super(selector);
        // Without this callback the differ would update its own list, but leanback observers would
        // never hear of inserts, removals, moves or changes.
        differ = new AsyncPagingDataDiffer<>(diffCallback, new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position, count, payload);
            }
        });
    }

    /** Suspends until the data is presented. */
    @SuppressWarnings("unchecked")
    public final Object submitData(PagingData<?> pagingData, Continuation<? super Unit> continuation) {
        // The unchecked cast lets any PagingData through, so its items must suit the diff callback
        // and the presenters or errors appear later.
        return differ.submitData((PagingData<Object>) pagingData, continuation);
    }

    @SuppressWarnings("unchecked")
    public final void submitData(Lifecycle lifecycle, PagingData<?> pagingData) {
        // This overload returns at once, and collecting the data is scoped to the given lifecycle.
        differ.submitData(lifecycle, (PagingData<Object>) pagingData);
    }

    /** The loaders' name for submitData (PageEmitter, PagingFlow). */
    public final Object emit(PagingData<?> pagingData, Continuation<? super Unit> continuation) {
        return submitData(pagingData, continuation);
    }

    public final void addLoadStateListener(Function1<? super CombinedLoadStates, Unit> listener) {
        differ.addLoadStateListener(listener);
    }

    public final void add(Function1<? super CombinedLoadStates, Unit> listener) {
        addLoadStateListener(listener);
    }

    public final void addListener(Function1<? super CombinedLoadStates, Unit> listener) {
        addLoadStateListener(listener);
    }

    /**
     * Despite the name, this adds a listener, so earlier listeners are still called.
     */
    public final void setListener(Function1<? super CombinedLoadStates, Unit> listener) {
        addLoadStateListener(listener);
    }

    @Override
    public final int size() {
        return differ.getItemCount();
    }

    public final int count() {
        return size();
    }

    public final int itemCount() {
        return size();
    }

    public final int getItemCount() {
        return size();
    }

    @Override
    public final Object get(int position) {
        // getItem also marks the position as accessed, which prompts paging to fetch the pages
        // near it.
        return differ.getItem(position);
    }
}
