package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import ua.lormelor.androidtv.widget.WidgetTvError;

/** Keeps focus in the shown error view: focus that leaves it (not moved by ensureFocus itself) is brought back. */
public final class WidgetFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final WidgetTvError widget;

    public WidgetFocusListener(WidgetTvError widget) {
        this.widget = widget;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (widget.ignoringFocusChange || !AppUtils2.isVisible(widget)) return;
        if (newFocus != widget && newFocus != widget.actionButton) widget.ensureFocus();
    }
}
