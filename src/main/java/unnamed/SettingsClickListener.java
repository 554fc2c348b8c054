package unnamed;

import android.view.View;

/** Clicks on the settings panel's overlay (mode 0) and close button (mode 1) slide the panel out. */
public final class SettingsClickListener implements View.OnClickListener {
    public final VideoSettingsDialog dialog;
    public final byte mode;

    public SettingsClickListener(VideoSettingsDialog dialog, byte mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.hideSettings();
    }
}
