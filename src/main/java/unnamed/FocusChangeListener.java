package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final byte mode;

    public FocusChangeListener(byte mode) {
        this.mode = mode;
    }

    private final void ignoreFocusChange(View view, boolean hasFocus) {}

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Mode 0 ignores focus. Mode 1 hides the keyboard when focus is lost, and any other mode
        // shows it when focus is gained.
        switch (this.mode) {
            case 0:
                break;
            case 1:
                if (!hasFocus) {
                    AppUtils2.hideKeyboard(view);
                }
                break;
            default:
                if (hasFocus) {
                    AppUtils2.showKeyboard(view);
                }
        }
    }
}
