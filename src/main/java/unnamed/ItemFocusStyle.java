package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.R;

/**
 * Runs when a profile menu row gains focus: the row focused before it goes back to the secondary
 * colour and loses its selected state, and the new row becomes the adapter's focused, selected row.
 */
public final class ItemFocusStyle implements Function1<View, Unit> {
    public final ProfileItemAdapter adapter;
    public final int secondaryColor;

    public ItemFocusStyle(ProfileItemAdapter adapter, int secondaryColor) {
        this.adapter = adapter;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public Unit invoke(View view) {
        View previous = adapter.focusedView;
        if (previous != null && previous != view) {
            previous.setSelected(false);
            ((TextView) previous.findViewById(R.id.name)).setTextColor(secondaryColor);
            // Rows with a remote image ("bitmap" tag) keep their own colours.
            if (!"bitmap".equals(previous.getTag())) {
                ((ImageView) previous.findViewById(R.id.icon)).setColorFilter(secondaryColor);
            }
        }
        view.setSelected(true);
        adapter.focusedView = view;
        return Unit.INSTANCE;
    }
}
