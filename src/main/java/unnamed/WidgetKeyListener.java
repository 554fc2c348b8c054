package unnamed;

import android.view.KeyEvent;
import android.view.View;

import ua.lormelor.androidtv.widget.WidgetTvError;

/** Kind 3: the error view and its button keep the D-pad keys while the view shows, so focus cannot leave it. */
public final class WidgetKeyListener implements View.OnKeyListener {
    public final WidgetTvError widget;
    public final byte kind;

    public WidgetKeyListener(WidgetTvError widget, byte kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return AppUtils2.isVisible(widget) && keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_RIGHT;
    }
}
