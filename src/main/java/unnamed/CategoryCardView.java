/*
 * Card view for a VOD collection. Setting a collection loads its wide poster into the image child
 * and its title into the title child, and the selection flag toggles a white selector foreground.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ua.lormelor.common.models.vod.Collection;
import ua.lormelor.common.models.vod.CollectionPoster;

public final class CategoryCardView extends FrameLayout {
    /**
     * Last value passed to setCategory, kept even when it is null; with null the child views are
     * left untouched.
     */
    public Collection category;
    public CategoryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public final Collection getCategory() {
        return category;
    }
    public final void setCategory(Collection value) {
        this.category = value;
        if (value != null) {
            View findViewById = findViewById(R.id.image);
            findViewById.getClass();
            ImageView imageView = (ImageView) findViewById;
            CollectionPoster poster = value.getPoster();
            String wide;
            // A missing poster and a missing wide image both fall back to an empty string, so the
            // loader always receives a non-null URL.
            if (poster == null || (wide = poster.getWide()) == null) {
                wide = "";
            }
            AppUtils2.loadImageWithPlaceholder(imageView, wide, null, null);
            ((TextView) findViewById(R.id.category_title)).setText(value.getTitle());
        }
    }
    public final void setIsSelected(boolean value) {
        // Passing false clears the foreground instead of setting a different drawable.
        setForeground(value ? getResources().getDrawable(R.drawable.square_white_selector, null) : null);
    }
}
