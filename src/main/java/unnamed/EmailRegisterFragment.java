/*
 * Dialog fragment for registering with an email, a password and a password confirmation.
 * onCreateView inflates the layout, checks that every required child view exists and stores the
 * views in a FragmentAuthEmailRegisterBinding. onViewCreated then attaches the click and
 * editor-action listeners and focuses the email field. showEmailError and showPasswordError read
 * that binding, so they may only run after onCreateView has succeeded. The AuthViewModel is
 * reached through the ViewModelLazy delegate built in the constructor.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

public final class EmailRegisterFragment extends androidx.fragment.app.DialogFragment {
   /**
    * Set only by a successful onCreateView; every method that reads it has no null check, so
    * calling one earlier throws NullPointerException.
    */
   public FragmentAuthEmailRegisterBinding binding;
   public final ViewModelLazy viewModel$delegate;
   public boolean validated;

   public EmailRegisterFragment() {
      // The three producers are the same class told apart by mode 0, 1 and 2. The ViewModelLazy
      // arguments run store, factory, extras, so mode 2 is passed before mode 1.
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
      FragmentStoreSupplier storeProducer = new FragmentStoreSupplier(this, (byte)0);
      FragmentStoreSupplier extrasProducer = new FragmentStoreSupplier(this, (byte)1);
      FragmentStoreSupplier factoryProducer = new FragmentStoreSupplier(this, (byte)2);
      // ViewModelLazy creates or looks up the AuthViewModel only on first access, so nothing is
      // resolved while the fragment is being constructed.
      this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   @Override
   public final int getTheme() {
      // Makes this dialog use MyDialogTheme in place of the default dialog theme.
      return R.style.MyDialogTheme;
   }

   /**
    * Shows the message under the email field and recolours the email underline with colorBrand;
    * nothing in this class hides the error again.
    */
   public final void showEmailError(String message) {
      FragmentAuthEmailRegisterBinding current = this.binding;
      ((TextView)current.emailError).setText(message);
      current = this.binding;
      ((View)current.emailLine).setBackgroundColor(this.getResources().getColor(R.color.colorBrand));
      current = this.binding;
      ((TextView)current.emailError).setVisibility(View.VISIBLE);
   }

   /**
    * Does the same three steps as showEmailError, but for the password error text and the password
    * underline.
    */
   public final void showPasswordError(String message) {
      FragmentAuthEmailRegisterBinding current = this.binding;
      ((TextView)current.passError).setText(message);
      current = this.binding;
      ((View)current.passLine).setBackgroundColor(this.getResources().getColor(R.color.colorBrand));
      current = this.binding;
      ((TextView)current.passError).setVisibility(View.VISIBLE);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      // Throws NullPointerException on a null inflater before anything is inflated.
      inflater.getClass();
      // The layout is inflated with no parent and is not attached; the root is returned for the
      // fragment to attach.
      View view = inflater.inflate(R.layout.fragment_auth_email_register, null, false);
      // missingId is advanced before each lookup, so on failure it names the first view not found.
      // For example, if email_input is absent, the message reports email_input even though back
      // and the three confirm views were found.
      int missingId = R.id.back;
      WidgetBack back = (WidgetBack)ViewBindings.findChildViewById(view, R.id.back);
      if (back != null) {
         missingId = R.id.confirm_error;
         TextView confirmError = (TextView)ViewBindings.findChildViewById(view, R.id.confirm_error);
         if (confirmError != null) {
            missingId = R.id.confirm_input;
            EditText confirmInput = (EditText)ViewBindings.findChildViewById(view, R.id.confirm_input);
            if (confirmInput != null) {
               missingId = R.id.confirm_line;
               View confirmLine = ViewBindings.findChildViewById(view, R.id.confirm_line);
               if (confirmLine != null) {
                  missingId = R.id.email_error;
                  TextView emailError = (TextView)ViewBindings.findChildViewById(view, R.id.email_error);
                  if (emailError != null) {
                     missingId = R.id.email_input;
                     EditText emailInput = (EditText)ViewBindings.findChildViewById(view, R.id.email_input);
                     if (emailInput != null) {
                        missingId = R.id.email_line;
                        View emailLine = ViewBindings.findChildViewById(view, R.id.email_line);
                        if (emailLine != null) {
                           missingId = R.id.loading;
                           WidgetLoading loading = (WidgetLoading)ViewBindings.findChildViewById(view, R.id.loading);
                           if (loading != null) {
                              missingId = R.id.pass_error;
                              TextView passError = (TextView)ViewBindings.findChildViewById(view, R.id.pass_error);
                              if (passError != null) {
                                 missingId = R.id.pass_input;
                                 EditText passInput = (EditText)ViewBindings.findChildViewById(view, R.id.pass_input);
                                 if (passInput != null) {
                                    missingId = R.id.pass_line;
                                    View passLine = ViewBindings.findChildViewById(view, R.id.pass_line);
                                    if (passLine != null) {
                                       missingId = R.id.reg_button;
                                       WidgetDialogButton regButton = (WidgetDialogButton)ViewBindings.findChildViewById(view, R.id.reg_button);
                                       if (regButton != null) {
                                          missingId = R.id.title;
                                          TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
                                          if (title != null) {
                                             // Reached only when all thirteen lookups succeed; the
                                             // layout root must be a ConstraintLayout or this cast
                                             // throws ClassCastException.
                                             ConstraintLayout root = (ConstraintLayout)view;
                                             FragmentAuthEmailRegisterBinding created = new FragmentAuthEmailRegisterBinding();
                                             created.back = back;
                                             created.confirmError = confirmError;
                                             created.confirmInput = confirmInput;
                                             created.confirmLine = confirmLine;
                                             created.emailError = emailError;
                                             created.emailInput = emailInput;
                                             created.emailLine = emailLine;
                                             created.loading = loading;
                                             created.passError = passError;
                                             created.passInput = passInput;
                                             created.passLine = passLine;
                                             created.regButton = regButton;
                                             // The binding is published only after every field is
                                             // filled, so a failed lookup leaves the previous
                                             // binding untouched.
                                             this.binding = created;
                                             return root;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Logs the full resource name of the missing view and returns null instead of throwing, so
      // the fragment gets no view and binding is not updated.
      Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // Null check on view; a null view throws here before super is called.
      view.getClass();
      super.onViewCreated(view, bundle);
      FragmentAuthEmailRegisterBinding current = this.binding;
      ((WidgetBack)current.back).setOnClickListener(new EmailClickListener(this, (byte)0));
      current = this.binding;
      ((EditText)current.emailInput).setOnEditorActionListener(new EmailRegisterEditorListener(this, (byte)0));
      current = this.binding;
      ((EditText)current.passInput).setOnEditorActionListener(new EmailRegisterEditorListener(this, (byte)1));
      current = this.binding;
      ((EditText)current.confirmInput).setOnEditorActionListener(new EmailRegisterEditorListener(this, (byte)2));
      current = this.binding;
      ((WidgetDialogButton)current.regButton).setOnClickListener(new EmailClickListener(this, (byte)1));
      current = this.binding;
      ((EditText)current.emailInput).requestFocus();
   }
}
