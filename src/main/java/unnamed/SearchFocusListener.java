/*
 * Serves SearchFragment in two roles. As the browse frame's focus-search listener, it lets the
 * platform FocusFinder pick the next view. As the item-click listener, it opens clicked videos
 * through the main activity.
 */
package unnamed;

import android.view.FocusFinder;
import android.view.View;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import ua.lormelor.common.models.vod.Video;

/** SearchFragment: focus moves within the screen's layout; a clicked video opens in MainActivity. */
public final class SearchFocusListener implements BrowseFrameLayout.OnFocusSearchListener, BaseOnItemViewClickedListener<Object> {
    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        // Using binding.layout as the search root limits the candidates to views inside that
        // layout.
        return FocusFinder.getInstance().findNextFocus(fragment.binding.layout, focused, direction);
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Items of any other type are ignored on click.
        if (item instanceof Video) {
            AppUtils2.getMainActivity(fragment).openVideo((Video) item);
        }
    }
}
