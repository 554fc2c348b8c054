/*
 * Acts as one click listener for several controls of OtherPayMethodsDialog: which 0 runs
 * onPayHere, 1 onPayMobile, 2 onSendLink, and any other value dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

   public final byte which;
   public final OtherPayMethodsDialog callbacks;

   public ClickDispatcher(OtherPayMethodsDialog callbacks, byte which) {
      this.which = which;
      this.callbacks = callbacks;
   }

   @Override
   public final void onClick(View view) {
      byte action = this.which;
      OtherPayMethodsDialog dialog = this.callbacks;
      switch(action) {
      case 0:
         dialog.onPayHere.invoke();
         break;
      case 1:
         dialog.onPayMobile.invoke();
         break;
      case 2:
         dialog.onSendLink.invoke();
         break;
      default:
         dialog.dismiss();
      }

   }
}
