/*
 * Recolors a content card's like or dislike control as focus enters or leaves a view. The
 * constructor fixes which pair of icon and counter to use and the highlight color. Each focus
 * change reaches that pair through the row's view holder and repaints both.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.ContentCardMainRow;

public final class ContentCardFocusListener implements View.OnFocusChangeListener {
    public final byte type;
    public final ContentCardMainRow row;
    public final int color;

    public ContentCardFocusListener(ContentCardMainRow row, int color, byte type) {
        this.type = type;
        this.row = row;
        this.color = color;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // The color and row are read once into locals. The same color serves as the icon's color
        // filter and as the counter's text color.
        int i = this.color;
        ContentCardMainRow contentCardMainRow = this.row;
        // Type 0 tints the like icon and count. Any other type tints the dislike icon and count
        // instead.
        switch (this.type) {
            case 0:
                // z is true when focus is gained. Losing focus sets -1, which as an ARGB int is
                // opaque white, so the icon is tinted white rather than having its filter cleared.
                if (z) {
                    ((ImageView) contentCardMainRow.viewHolder.imageLike).setColorFilter(i);
                    ((TextView) contentCardMainRow.viewHolder.likeCount).setTextColor(i);
                } else {
                    ((ImageView) contentCardMainRow.viewHolder.imageLike).setColorFilter(-1);
                    ((TextView) contentCardMainRow.viewHolder.likeCount).setTextColor(-1);
                }
                return;
            default:
                if (z) {
                    ((ImageView) contentCardMainRow.viewHolder.imageDislike).setColorFilter(i);
                    contentCardMainRow.viewHolder.dislikeCount.setTextColor(i);
                } else {
                    ((ImageView) contentCardMainRow.viewHolder.imageDislike).setColorFilter(-1);
                    contentCardMainRow.viewHolder.dislikeCount.setTextColor(-1);
                }
                return;
        }
    }
}
