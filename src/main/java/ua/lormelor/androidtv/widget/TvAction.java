package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plain ImageView with the usual view constructors.
 */
public final class TvAction extends ImageView {


    public TvAction(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvAction(Context context, AttributeSet attrs, int defaultsMask) {
        // a mask with bit 2 set means the attributes were left out
        this(context, (defaultsMask & 2) != 0 ? null : attrs);
    }


    public TvAction(Context context) {
        this(context, null);
    }
}
