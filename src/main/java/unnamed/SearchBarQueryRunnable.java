/*
 * Work posted for a leanback SearchBar, chosen by mode: mode 0 copies the text of field a into the
 * bar's search query, and any other mode focuses field a and sends it a press followed by a
 * release.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.leanback.widget.SearchBar;

public final class SearchBarQueryRunnable implements Runnable {
    public final byte mode;
    public final SearchBar searchBar;

    public SearchBarQueryRunnable(SearchBar searchBar, byte mode) {
        this.mode = mode;
        this.searchBar = searchBar;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        SearchBar searchBar = this.searchBar;
        switch (mode) {
            case 0:
                // The text is read when the runnable runs, not when it is built, so edits made
                // before then are included.
                searchBar.setSearchQueryInternal(searchBar.a.getText().toString());
                return;
            default:
                // Simulate a tap (down then up) on the search field
                searchBar.a.requestFocusFromTouch();
                // Action 0 is ACTION_DOWN and 1 is ACTION_UP; both land at the field's width and
                // height, its bottom-right corner in view coordinates.
                searchBar.a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, searchBar.a.getWidth(), searchBar.a.getHeight(), 0));
                searchBar.a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, searchBar.a.getWidth(), searchBar.a.getHeight(), 0));
                return;
        }
    }
}
