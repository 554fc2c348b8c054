/*
 * Runnable that acts on a DeviceDialog according to the action byte given at construction: 0
 * dismisses the dialog, and any other value requests focus on its button.
 */
package unnamed;

import ua.lormelor.androidtv.widget.WidgetDialogButton;

public final class DialogActionRunnable implements Runnable {
  public final byte action;
  public final DeviceDialog dialog;

  public DialogActionRunnable(DeviceDialog deviceDialog, byte action) {
    this.action = action;
    this.dialog = deviceDialog;
  }

  @Override
  public final void run() {
    byte id = this.action;
    DeviceDialog deviceDialog = this.dialog;
    switch (id) {
      case 0:
        deviceDialog.dismiss();
        return;
      default:
        ((WidgetDialogButton) deviceDialog.button).requestFocus();
        return;
    }
  }
}
