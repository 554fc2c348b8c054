/*
 * A focusable frame around one fixed-size image; assigning a collection stores it and at once
 * loads that collection poster's wide image into the image.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ua.lormelor.common.models.vod.CollectionCollection;
import ua.lormelor.common.models.vod.CollectionPoster;

/** Card for one CollectionCollection: its wide poster. */
public final class EventCardView extends FrameLayout {
    public CollectionCollection collection;
    public final ImageView imageView;

    public EventCardView(Context context) {
        super(context);
        imageView = new ImageView(context);
        // Sized as a category card: Glide loads nothing into a 0 px view.
        addView(imageView, new LayoutParams(getResources().getDimensionPixelSize(ua.lormelor.androidtv.R.dimen.category_card_width),
                getResources().getDimensionPixelSize(ua.lormelor.androidtv.R.dimen.category_card_height)));
        // A plain FrameLayout takes no focus by default, so without this the card could not be
        // reached or selected with the remote.
        setFocusable(true);
    }

    public final CollectionCollection getCollection() {
        return collection;
    }

    public final void setCollection(CollectionCollection value) {
        this.collection = value;
        // value must not be null: it is dereferenced right away.
        CollectionPoster poster = value.getPoster();
        String wide;
        // A missing poster and a poster without a wide image both fall back to the empty string,
        // so the loader always gets a non-null path.
        if (poster == null || (wide = poster.getWide()) == null) {
            wide = "";
        }
        AppUtils2.loadImageWithPlaceholder(imageView, wide, null, null);
    }
}
