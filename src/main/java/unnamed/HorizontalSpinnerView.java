/*
 * Abstract horizontal scroll view that also receives item selection events from an AdapterView;
 * subclasses implement the selection callbacks.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class HorizontalSpinnerView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected HorizontalSpinnerView(Context context) {
        super(context);
    }
}
