/*
 * Handles editor actions from a leanback SearchBar's text field. On the go action it hides the
 * soft keyboard and posts a DispatchRunnable to run after 500 ms.
 */
package unnamed;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.leanback.widget.SearchBar;

public final class SearchBarEditorListener implements TextView.OnEditorActionListener {
    public final SearchBar searchBar;

    public SearchBarEditorListener(final SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Action id 2 is IME_ACTION_GO; returning true consumes it, while every other action
        // returns false and keeps default handling.
        if (2 == actionId) {
            SearchBar s = this.searchBar;
            InputMethodManager im = s.s;
            View view = s.a;
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
            Handler r = s.r;
            byte b = 1;
            DispatchRunnable dispatchRunnable = new DispatchRunnable(this, b);
            // The 500 ms delay lets the keyboard hide before the follow-up runs.
            r.postDelayed(dispatchRunnable, 500L);
            return true;
        }
        return false;
    }
}
