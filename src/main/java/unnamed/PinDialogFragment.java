/*
 * Shows a PIN entry dialog built from the dialog_set_pin layout. onCreateView finds five child
 * views and keeps them in binding. onViewCreated then uses binding to focus the input and attach
 * listeners. onDestroyView sets binding to null, so showError only works while the view exists;
 * otherwise its getClass calls throw NullPointerException. Cancelling the dialog runs
 * cancelListener when one is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ua.lormelor.androidtv.widget.WidgetProfileButton;

public final class PinDialogFragment extends DialogFragment {

   public DialogSetPinBinding binding;

   public LiteTvAction cancelListener;

   public Function0 contentSupplier;

   @Override
   public final int getTheme() {
      return R.style.MyDialogTheme;
   }

   /**
    * Besides showing the message, colors the line under the input with colorBrand.
    */
   public final void showError(String message) {
      DialogSetPinBinding views = this.binding;
      views.getClass();
      ((TextView)views.errorView).setText(message);
      views = this.binding;
      views.getClass();
      ((TextView)views.errorView).setVisibility(0);
      views = this.binding;
      views.getClass();
      ((View)views.pinLine).setBackgroundColor(this.getResources().getColor(R.color.colorBrand));
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      dialog.getClass();
      LiteTvAction listener = this.cancelListener;
      if(listener != null) {
         listener.invoke();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      // Inflated with no parent, so layout params on the layout's root element are not applied.
      View view = inflater.inflate(R.layout.dialog_set_pin, (ViewGroup)null, false);
      int viewId = R.id.button;
      // Each lookup must succeed before the next one runs; on the first missing view, viewId still
      // holds its ID, which names it in the log.
      WidgetProfileButton confirmButton = (WidgetProfileButton)ViewBindings.findChildViewById(view, viewId);
      if(confirmButton != null) {
         viewId = R.id.cancel;
         WidgetProfileButton cancelButton = (WidgetProfileButton)ViewBindings.findChildViewById(view, viewId);
         if(cancelButton != null) {
            viewId = R.id.pin_error;
            TextView errorView = (TextView)ViewBindings.findChildViewById(view, viewId);
            if(errorView != null) {
               viewId = R.id.pin_input;
               EditText pinInput = (EditText)ViewBindings.findChildViewById(view, viewId);
               if(pinInput != null) {
                  viewId = R.id.pin_line;
                  View pinLine = ViewBindings.findChildViewById(view, viewId);
                  if(pinLine != null) {
                     this.binding = new DialogSetPinBinding((FrameLayout)view, confirmButton, cancelButton, errorView, pinInput, pinLine);
                     return (View)view;
                  }
               }
            }
         }
      }

      String viewName = view.getResources().getResourceName(viewId);
      Logger3.error("Missing required view with ID: ".concat(viewName));
      return null;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      super.onViewCreated(view, savedInstanceState);
      DialogSetPinBinding views = this.binding;
      views.getClass();
      // The byte passed to each listener distinguishes the confirm button (0), the editor action
      // (11) and the cancel button (1).
      byte confirmAction = 0;
      ((WidgetProfileButton)views.confirmButton).setOnClickListener(new PinDialogClickListener(this, confirmAction));
      views = this.binding;
      views.getClass();
      ((EditText)views.pinInput).requestFocus();
      views = this.binding;
      views.getClass();
      ((EditText)views.pinInput).setOnEditorActionListener(new PinEditorActionListener(this, (byte)11));
      views = this.binding;
      views.getClass();
      ((WidgetProfileButton)views.cancelButton).setOnClickListener(new PinDialogClickListener(this, (byte)1));
   }
}
