/*
 * Posted runnable that moves the settings dialog's list selection to a fixed position; kind is
 * stored but run never reads it.
 */
package unnamed;

/** Moves the settings panel's list selection to position. */
public final class ScrollRunnable implements Runnable {
    public final VideoSettingsDialog dialog;
    public final int position;
    public final byte kind;

    public ScrollRunnable(VideoSettingsDialog dialog, int position, byte kind) {
        this.dialog = dialog;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        DialogBinding binding = dialog.binding;
        // With no binding the run is skipped instead of failing on a null list.
        if (binding != null) {
            binding.settingsList.setSelectedPosition(position);
        }
    }
}
