/*
 * Payment-choice dialog with pay here, pay on mobile and send link buttons plus a back control.
 * The constructor inflates the layout and keeps its views in a DialogOtherPayMethodsBinding. It
 * also sets the send link button's visibility and attaches a ClickDispatcher tagged 0 to 3 to each
 * control, while the three Function0 callbacks are stored for those dispatchers. show() moves
 * focus to pay here, and detaching from the window releases the binding.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

public final class OtherPayMethodsDialog extends Dialog {
   public DialogOtherPayMethodsBinding binding;
   public final Function0 onPayHere;
   public final Function0 onPayMobile;
   public final Function0 onSendLink;

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // After this, the dialog holds no view references. Since show() reads the binding, it relies
      // on the dialog not being shown again once detached.
      this.binding = null;
   }

   @Override
   public void show() {
      super.show();
      DialogOtherPayMethodsBinding views = this.binding;
      views.getClass();
      ((WidgetDialogButton)views.payHereButton).requestFocus();
   }

   public OtherPayMethodsDialog(Context context, boolean sendLinkButtonVisible, Function0 onPayHere, Function0 onPayMobile, Function0 onSendLink) {
      super(context, R.style.MyDialogTheme);
      this.onPayHere = onPayHere;
      this.onPayMobile = onPayMobile;
      this.onSendLink = onSendLink;
      // Inflated without a parent; setContentView below installs the root.
      View view = LayoutInflater.from(context).inflate(R.layout.dialog_other_pay_methods, null, false);
      // id always holds the id of the lookup in progress, so a failed lookup reports exactly that
      // view.
      int id = R.id.arrow_back;
      WidgetBack back = (WidgetBack) ViewBindings.findChildViewById(view, id);
      if (back != null) {
         id = R.id.head;
         TextView head = (TextView) ViewBindings.findChildViewById(view, id);
         if (head != null) {
            id = R.id.loading;
            WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(view, id);
            if (loading != null) {
               id = R.id.message;
               TextView message = (TextView) ViewBindings.findChildViewById(view, id);
               if (message != null) {
                  id = R.id.pay_here_button;
                  WidgetDialogButton payHereButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
                  if (payHereButton != null) {
                     id = R.id.pay_mobile_button;
                     WidgetDialogButton payMobileButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
                     if (payMobileButton != null) {
                        id = R.id.send_link_button;
                        WidgetDialogButton sendLinkButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
                        if (sendLinkButton != null) {
                           // head, message and title must exist, but they are not stored in the
                           // binding.
                           id = R.id.title;
                           TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                           if (title != null) {
                              ConstraintLayout root;
                              this.binding = new DialogOtherPayMethodsBinding(root = (ConstraintLayout)view, back, loading, payHereButton, payMobileButton, sendLinkButton);
                              this.setContentView(root);
                              DialogOtherPayMethodsBinding views = this.binding;
                              // With sendLinkButtonVisible false, the button is GONE, so it takes
                              // no space in the layout and cannot be clicked.
                              if (sendLinkButtonVisible) {
                                 views.getClass();
                                 ((WidgetDialogButton)views.sendLinkButton).setVisibility(View.VISIBLE);
                              } else {
                                 views = this.binding;
                                 views.getClass();
                                 ((WidgetDialogButton)views.sendLinkButton).setVisibility(View.GONE);
                              }

                              views = this.binding;
                              views.getClass();
                              ((WidgetDialogButton)views.payHereButton).setOnClickListener(new ClickDispatcher(this, (byte)0));
                              views = this.binding;
                              views.getClass();
                              ((WidgetDialogButton)views.payMobileButton).setOnClickListener(new ClickDispatcher(this, (byte)1));
                              views = this.binding;
                              views.getClass();
                              ((WidgetDialogButton)views.sendLinkButton).setOnClickListener(new ClickDispatcher(this, (byte)2));
                              views = this.binding;
                              views.getClass();
                              ((WidgetBack)views.back).setOnClickListener(new ClickDispatcher(this, (byte)3));
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      Logger3.error("Missing required view with ID: " + view.getResources().getResourceName(id));
      // throw null raises NullPointerException, so a layout missing any required view fails
      // construction after the log line.
      throw null;
   }
}
