package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

public class MyVerticalbGridView extends VerticalGridView {


    /**
     * The default style is always 0; only the attribute set depends on the mask.
     */
    public MyVerticalbGridView(Context context, AttributeSet attrs, int defaultsMask) {
        // a mask with bit 2 set means the attributes were left out
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    /**
     * Sets an {@link ArrayObjectAdapter} object that provides data to fill the grid.
     * Converting to BridgeAdapter.
     *
     * @param adapter The adapter to use to provide row views on demand.
     * @see ItemBridgeAdapter
     */
    public final void setAdapter(ArrayObjectAdapter adapter) {
        // Null leaves whatever adapter is already attached.
        if (adapter == null) {
            return;
        }

        // A fresh bridge wraps the item adapter on every call.
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter();
        bridgeAdapter.setAdapter(adapter);

        // setup the adapter
        this.setAdapter(bridgeAdapter);
    }

    public MyVerticalbGridView(Context context, AttributeSet attrs) {
        // Mask 0 keeps the given attributes.
        this(context, attrs, 0);
    }



    public MyVerticalbGridView(Context context) {
        this(context, null);
    }
}
