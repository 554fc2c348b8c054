/*
 * Shows a dialog with email and password fields and sends a login request. onCreateView inflates
 * the layout, checks that each required child view exists and stores the views in a
 * LoginWithPasswordBinding. onViewCreated then attaches editor and click handlers to those views
 * and fills in prefilledEmail. login posts the credentials through ApiClient and hands the reply
 * to a callback that holds this fragment. The binding is valid only from onCreateView until
 * onDestroyView, so any method that reads it must run in that window.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;
import kotlin.reflect.KClass;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

public final class LoginWithPasswordFragment extends DialogFragment {
   /**
    * Null before onCreateView succeeds and after onDestroyView; the methods below dereference it
    * without a null check.
    */
   public LoginWithPasswordBinding binding;
   /**
    * login sets this and then ignores further calls while it stays true; nothing in this class
    * sets it back to false.
    */
   public boolean loginInProgress;
   /**
    * Copied into the email field in onViewCreated, so it must be set before the view is created to
    * take effect; it defaults to the empty string.
    */
   public String prefilledEmail;
   /**
    * Supplies the DeviceLimitViewModel on first use, through the suppliers built in the
    * constructor.
    */
   public final ViewModelLazy viewModel;

   /**
    * The three lambdas are built in order 0, 1, 2 but handed to ViewModelLazy as 0, 2, 1; keep
    * that order when changing them.
    */
   public LoginWithPasswordFragment() {
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(DeviceLimitViewModel.class);
      FragmentStoreSupplier lambda0 = new FragmentStoreSupplier(this, (byte)0);
      FragmentStoreSupplier lambda1 = new FragmentStoreSupplier(this, (byte)1);
      FragmentStoreSupplier lambda2 = new FragmentStoreSupplier(this, (byte)2);
      this.viewModel = new ViewModelLazy(viewModelClass, lambda0, lambda2, lambda1);
      this.prefilledEmail = "";
   }

   @Override
   public final int getTheme() {
      return R.style.MyDialogTheme;
   }

   /**
    * Does nothing while a request is already marked in progress. Otherwise it shows the loading
    * widget, keeps the dialog cancelable and queues the request, returning before any reply
    * arrives.
    */
   public final void login(HashMap params) {
      if (!this.loginInProgress) {
         this.loginInProgress = true;
         LoginWithPasswordBinding views = this.binding;
         ((WidgetLoading)views.loading).setVisibility(0);
         this.setCancelable(true);
         // The callback is built with this fragment and selector 16; it gets the response once the
         // queued call delivers it.
         MultiTagHolder callback = new MultiTagHolder(this, (byte)16);
         ApiClient.INSTANCE.getService().getLogin(params).enqueue(callback);
      }
   }

   public final void loginWithPassword(String email, String pass) {
      HashMap params = new HashMap();
      params.put("phone", email);
      params.put("password", pass);
      this.login(params);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent and not attached; the returned root is handed back to the
      // fragment rather than added here.
      View root = inflater.inflate(R.layout.fragment_auth_login_with_password, null, false);
      // id of the view being looked up, reported if it is missing
      int id = R.id.back;
      WidgetBack back = (WidgetBack)ViewBindings.findChildViewById(root, id);
      if (back != null) {
         id = R.id.email_error;
         TextView emailError = (TextView)ViewBindings.findChildViewById(root, id);
         if (emailError != null) {
            id = R.id.email_input;
            EditText emailInput = (EditText)ViewBindings.findChildViewById(root, id);
            if (emailInput != null) {
               id = R.id.email_line;
               View emailLine = ViewBindings.findChildViewById(root, id);
               if (emailLine != null) {
                  id = R.id.forgot_button;
                  WidgetDialogButton forgotButton = (WidgetDialogButton)ViewBindings.findChildViewById(root, id);
                  if (forgotButton != null) {
                     id = R.id.header_text;
                     // header_text, input_layout and title are only checked for presence and are
                     // not kept in the binding.
                     if ((TextView)ViewBindings.findChildViewById(root, id) != null) {
                        id = R.id.input_layout;
                        if ((LinearLayout)ViewBindings.findChildViewById(root, id) != null) {
                           id = R.id.loading;
                           WidgetLoading loading = (WidgetLoading)ViewBindings.findChildViewById(root, id);
                           if (loading != null) {
                              id = R.id.login_button;
                              WidgetDialogButton loginButton = (WidgetDialogButton)ViewBindings.findChildViewById(root, id);
                              if (loginButton != null) {
                                 id = R.id.pass_error;
                                 TextView passError = (TextView)ViewBindings.findChildViewById(root, id);
                                 if (passError != null) {
                                    id = R.id.pass_input;
                                    EditText passInput = (EditText)ViewBindings.findChildViewById(root, id);
                                    if (passInput != null) {
                                       id = R.id.pass_line;
                                       View passLine = ViewBindings.findChildViewById(root, id);
                                       if (passLine != null) {
                                          id = R.id.title;
                                          if ((TextView)ViewBindings.findChildViewById(root, id) != null) {
                                             // The layout's root must be a ConstraintLayout for
                                             // this cast to succeed.
                                             ConstraintLayout layout = (ConstraintLayout)root;
                                             this.binding = new LoginWithPasswordBinding(layout, back, emailError, emailInput, emailLine, forgotButton, loading, loginButton, passError, passInput, passLine);
                                             return layout;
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

      // Reached when any lookup returns null. id still holds that view's identifier, so a missing
      // login_button makes the message name login_button. Returning null leaves binding unset.
      Logger3.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      return null;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Releasing the binding stops the fragment from holding views that no longer belong to a
      // live view hierarchy.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The byte given to each handler selects which action it performs. Editor handlers 0 and 1
      // serve the email and password fields; click listeners 0, 1 and 2 serve the login, back and
      // forgot buttons.
      super.onViewCreated(view, savedInstanceState);
      LoginWithPasswordBinding views = this.binding;
      ((EditText)views.emailInput).setOnEditorActionListener(new EditorActionHandler(this, (byte)0));
      views = this.binding;
      ((EditText)views.passInput).setOnEditorActionListener(new EditorActionHandler(this, (byte)1));
      views = this.binding;
      ((WidgetDialogButton)views.loginButton).setOnClickListener(new LoginPasswordClickListener(this, (byte)0));
      views = this.binding;
      ((EditText)views.emailInput).requestFocus();
      views = this.binding;
      ((WidgetBack)views.back).setOnClickListener(new LoginPasswordClickListener(this, (byte)1));
      views = this.binding;
      ((WidgetDialogButton)views.forgotButton).setOnClickListener(new LoginPasswordClickListener(this, (byte)2));
      views = this.binding;
      ((EditText)views.emailInput).setText(this.prefilledEmail);
   }

   /**
    * Writes the message, colors the underline with colorBrand and makes the error visible (0 is
    * View.VISIBLE); nothing in this class hides it again.
    */
   public final void showEmailError(String error) {
      LoginWithPasswordBinding views = this.binding;
      ((TextView)views.emailError).setText(error);
      views = this.binding;
      ((View)views.emailLine).setBackgroundColor(this.getResources().getColor(R.color.colorBrand));
      views = this.binding;
      ((TextView)views.emailError).setVisibility(0);
   }

   /**
    * Same three steps as showEmailError, applied to the password error text and underline.
    */
   public final void showPasswordError(String error) {
      LoginWithPasswordBinding views = this.binding;
      ((TextView)views.passError).setText(error);
      views = this.binding;
      ((View)views.passLine).setBackgroundColor(this.getResources().getColor(R.color.colorBrand));
      views = this.binding;
      ((TextView)views.passError).setVisibility(0);
   }
}
