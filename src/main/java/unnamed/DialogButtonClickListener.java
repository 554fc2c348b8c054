/*
 * Click listener for a MultiModeDialog button; its action byte selects the behavior, and every
 * case dismisses the dialog first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
  public final byte action;
  public final MultiModeDialog dialog;

  public DialogButtonClickListener(MultiModeDialog multiModeDialog, byte action) {
    this.action = action;
    this.dialog = multiModeDialog;
  }

  @Override
  public final void onClick(View view) {
    byte id = this.action;
    MultiModeDialog multiModeDialog = this.dialog;
    switch (id) {
      case 0:
        multiModeDialog.dismiss();
        return;
      // Case 1 passes TRUE to the dialog's binding callback, and any action other than 0 or 1
      // passes FALSE. When binding is null the click only dismisses.
      case 1:
        multiModeDialog.dismiss();
        Function1 function1 = (Function1) multiModeDialog.binding;
        if (function1 != null) {
          function1.invoke(Boolean.TRUE);
          return;
        }
        return;
      default:
        multiModeDialog.dismiss();
        Function1 function12 = (Function1) multiModeDialog.binding;
        if (function12 != null) {
          function12.invoke(Boolean.FALSE);
          return;
        }
        return;
    }
  }
}
