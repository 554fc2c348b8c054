/*
 * A ListRowPresenter for video rows. Each bound row gets callback as its click listener, and gets
 * listener as its selection listener only when listener is a BaseOnItemViewSelectedListener.
 * createRowViewHolder keeps the grid of the most recently created row in gridView, which
 * getGridView returns.
 */
package unnamed;

import android.content.Context;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BaseOnItemViewSelectedListener;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;
import android.view.ViewGroup;

/**
 * Row presenter of the video rows (VideoRowPresenter): item clicks go to callback, selections to
 * listener; a TV style zooms the focused card (zoom factor 4). gridView is the last row's grid.
 */
public final class VideoItemFactory extends ListRowPresenter {
    public Context activity;
    public Object style;
    public BaseOnItemViewClickedListener callback;
    public Object listener;
    public Object fallback;
    public HorizontalGridView gridView;

    public VideoItemFactory(int focusZoomFactor, int flags, byte kind) {
        super(focusZoomFactor);
    }

    public VideoItemFactory(Context activity, Object style, BaseOnItemViewClickedListener callback, Object listener) {
        // Style picks the focus zoom. Boolean.TRUE gives factor 4, while null (as the two-argument
        // constructor passes) or the String "true" gives 0, because Boolean.TRUE.equals matches
        // only a Boolean true.
        this(Boolean.TRUE.equals(style) ? 4 : 0, 0, (byte) 0);
        this.activity = activity;
        this.style = style;
        this.callback = callback;
        this.listener = listener;
    }

    public VideoItemFactory(Context activity, BaseOnItemViewClickedListener callback) {
        this(activity, null, callback, null);
    }

    @Override
    protected RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        RowPresenter.ViewHolder holder = super.createRowViewHolder(parent);
        // This is overwritten for each new row holder. With several rows it points at the last one
        // created, not the focused one, and it is null until the first row is created.
        gridView = ((ListRowPresenter.ViewHolder) holder).getGridView();
        return holder;
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        holder.setOnItemViewClickedListener(callback);
        // Any other object, including null, leaves the selection listener unset here.
        if (listener instanceof BaseOnItemViewSelectedListener) {
            holder.setOnItemViewSelectedListener((BaseOnItemViewSelectedListener) listener);
        }
    }

    public final HorizontalGridView getGridView() {
        return gridView;
    }
}
