package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ConstraintLayout that roots the app's browse screens and rows.
 */
public class BrowseConstraingLayout extends ConstraintLayout {
    public BrowseConstraingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrowseConstraingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
