/*
 * Forwards a click to the row's listener, choosing the method by the kind fixed at construction.
 * The listener is read from the row on each click, so a listener set later still receives it.
 */
package unnamed;

import android.view.View;

import ua.lormelor.androidtv.widget.ContentCardMainRow;

/** A ContentCardMainRow button's click, by kind: 0 play, 1 favorite, 2 trailer, 3 like, 4 dislike. */
public final class RowClickListener implements View.OnClickListener {
    public final ContentCardMainRow row;
    public final byte kind;

    public RowClickListener(ContentCardMainRow row, byte kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MainRowListener listener = row.getListener();
        switch (kind) {
            case 0:
                listener.onPlayClick();
                return;
            case 1:
                listener.onFavoriteClick();
                return;
            case 2:
                listener.onTrailerClick();
                return;
            case 3:
                listener.onLikeClick();
                return;
            // Kind 4, and any other unlisted value, calls onDislikeClick.
            default:
                listener.onDislikeClick();
        }
    }
}
