package unnamed;

import android.view.View;
import android.widget.ImageView;

/** Kind 0: the close icon is drawn in the brand colour while it has focus. */
public final class CloseFocusListener implements View.OnFocusChangeListener {
    public final ImageView icon;
    public final byte kind;

    public CloseFocusListener(ImageView icon, byte kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) icon.setColorFilter(ColorPalette.accentColor);
        else icon.clearColorFilter();
    }
}
