/*
 * Dialog where the user enters a code received by SMS. onCreateView looks up each required child
 * view and keeps them in binding, or logs the first missing id and returns null. onViewCreated
 * tints the back button, observes three AuthViewModel streams and the DeviceLimitViewModel resend
 * timer, and attaches click and editor listeners. Both view models come from ViewModelLazy and are
 * created on first use. onDestroyView cancels the timer and drops binding, so code that may run
 * after it must check for null, as onCancel does.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;
import kotlin.reflect.KClass;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

public final class SmsCodeFragment extends DialogFragment {
   /**
    * Set only by a successful onCreateView and cleared in onDestroyView; showMessage and
    * onViewCreated use it without a null check.
    */
   public FragmentAuthEnterSmsCodeBinding binding;
   public CountDownTimer resendTimer;
   public final ViewModelLazy authViewModel;
   public final ViewModelLazy codeViewModel;
   public String phone;
   public String code;
   public int resendCountdown;

   /**
    * Each ViewModelLazy gets its suppliers in the order 0, 2, 1 and then 3, 5, 4, which fill the
    * store, factory and extras producer slots of androidx's constructor; no view model exists
    * until getValue is called.
    */
   public SmsCodeFragment() {
      KClass authClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
      FragmentStoreSupplier var10001 = new FragmentStoreSupplier(this, (byte)0);
      FragmentStoreSupplier var10003 = new FragmentStoreSupplier(this, (byte)1);
      FragmentStoreSupplier var10004 = new FragmentStoreSupplier(this, (byte)2);
      this.authViewModel = new ViewModelLazy(authClass, var10001, var10004, var10003);
      KClass accountClass = Reflection.getOrCreateKotlinClass(DeviceLimitViewModel.class);
      var10001 = new FragmentStoreSupplier(this, (byte)3);
      var10003 = new FragmentStoreSupplier(this, (byte)4);
      var10004 = new FragmentStoreSupplier(this, (byte)5);
      this.codeViewModel = new ViewModelLazy(accountClass, var10001, var10004, var10003);
      this.phone = "";
      this.code = "";
      this.resendCountdown = 5;
   }

   @Override
   public final int getTheme() {
      return R.style.MyDialogTheme;
   }

   public final AuthViewModel getAuthViewModel() {
      return (AuthViewModel)this.authViewModel.getValue();
   }

   /**
    * Puts message under the code input, colors the underline with the brand color and shows the
    * error; a live view is needed because binding is dereferenced directly.
    */
   public final void showMessage(String message) {
      ((TextView) this.binding.codeError).setText(message);
      ((View) this.binding.codeLine).setBackgroundColor(this.getResources().getColor(R.color.colorBrand));
      ((TextView) this.binding.codeError).setVisibility(View.VISIBLE);
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      FragmentAuthEnterSmsCodeBinding var10000 = this.binding;
      if (var10000 != null) {
         AppUtils2.hideKeyboard((EditText) var10000.codeInput);
      }

   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Context var2 = this.requireContext();
      // The same style as getTheme is passed, together with this fragment and variant 0 of
      // MultiModeDialog.
      return new MultiModeDialog(this, var2, R.style.MyDialogTheme, (byte) 0);
   }

   /**
    * Inflates without a parent and checks each required child in turn. id always holds the id
    * being looked up, so a failed lookup falls through with it; for example, a missing code_input
    * logs that resource's name. In that case binding stays unset and null is returned.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_auth_enter_sms_code, null, false);
      int id = R.id.back;
      WidgetBack back = (WidgetBack) ViewBindings.findChildViewById(view, id);
      if (back != null) {
         id = R.id.change_phone_button;
         WidgetDialogButton changePhoneButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
         if (changePhoneButton != null) {
            id = R.id.code_error;
            TextView codeError = (TextView) ViewBindings.findChildViewById(view, id);
            if (codeError != null) {
               id = R.id.code_input;
               EditText codeInput = (EditText) ViewBindings.findChildViewById(view, id);
               if (codeInput != null) {
                  id = R.id.code_line;
                  View codeLine = ViewBindings.findChildViewById(view, id);
                  if (codeLine != null) {
                     id = R.id.header;
                     TextView header = (TextView) ViewBindings.findChildViewById(view, id);
                     if (header != null) {
                        id = R.id.loading;
                        WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(view, id);
                        if (loading != null) {
                           id = R.id.log_in_button;
                           WidgetDialogButton logInButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
                           if (logInButton != null) {
                              id = R.id.resend_button;
                              WidgetDialogButton resendButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
                              if (resendButton != null) {
                                 id = R.id.title;
                                 TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                 if (title != null) {
                                    // The root is cast and binding built only after every child
                                    // was found, so binding never holds a partial set.
                                    BrowseConstraingLayout root = (BrowseConstraingLayout) view;
                                    this.binding = new FragmentAuthEnterSmsCodeBinding(root, back, changePhoneButton,
                                          codeError, codeInput, codeLine, header, loading, logInButton, resendButton, title);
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

      Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @Override
   public final void onDestroyView() {
      // The timer is cancelled before super, and binding is cleared after it, so later callbacks
      // see null instead of the old views.
      CountDownTimer var10000 = this.resendTimer;
      if (var10000 != null) {
         var10000.cancel();
      }

      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      View var2 = (WidgetBack) this.binding.back;
      int var3 = ColorPalette.accentColor;
      Context var9 = this.requireContext();
      // The casts expect bg_oval_selector to be a StateListDrawable whose first two states are
      // LayerDrawables, with a GradientDrawable as the first layer of the first. Any other shape
      // throws ClassCastException. The tinted result is then filled with the accent color.
      Drawable var13 = AppUtils2.loadDrawable(var9, R.drawable.bg_oval_selector);
      StateListDrawable stateListDrawable = (StateListDrawable)var13;
      DrawableContainer.DrawableContainerState var12 = (DrawableContainer.DrawableContainerState)stateListDrawable.getConstantState();
      LayerDrawable normalDrawable = (LayerDrawable)var12.getChildren()[0];
      LayerDrawable pressedDrawable = (LayerDrawable)var12.getChildren()[1];
      GradientDrawable normalShape = (GradientDrawable)normalDrawable.getDrawable(0);
      ((GradientDrawable)DrawableTinter.tint(normalShape, var3, pressedDrawable, 0)).setColor(var3);
      var2.setBackground(stateListDrawable);
      // Every observer is tied to the view lifecycle, so updates stop after onDestroyView. Handler
      // variant 0 takes screen state, 1 loading, 2 errors and 3 the resend timer, each wrapped in
      // ObserverAdapter variant 1.
      LiveData var14 = this.getAuthViewModel().getScreenState();
      LifecycleOwner var15 = this.getViewLifecycleOwner();
      SmsCodeStateHandler var11 = new SmsCodeStateHandler(this, (byte)0);
      var14.observe(var15, new ObserverAdapter(var11, (byte)1));
      ((TextView) this.binding.header).setText(this.getAuthViewModel().authFlow == AuthFlow.PASS_RESET
            ? R.string.profile_auth_phone_recovery_header
            : R.string.profile_auth_phone_confirm_header);
      var14 = this.getAuthViewModel().getLoadingState();
      var15 = this.getViewLifecycleOwner();
      var11 = new SmsCodeStateHandler(this, (byte)1);
      var14.observe(var15, new ObserverAdapter(var11, (byte)1));
      var14 = this.getAuthViewModel().getErrorState();
      var15 = this.getViewLifecycleOwner();
      var11 = new SmsCodeStateHandler(this, (byte)2);
      var14.observe(var15, new ObserverAdapter(var11, (byte)1));
      // resendTimerState is itself a holder; its value is the MutableLiveData that gets observed.
      var14 = (MutableLiveData)((DeviceLimitViewModel)this.codeViewModel.getValue()).resendTimerState.getValue();
      LifecycleOwner var6 = this.getViewLifecycleOwner();
      SmsCodeStateHandler var18 = new SmsCodeStateHandler(this, (byte)3);
      var14.observe(var6, new ObserverAdapter(var18, (byte)1));
      ((WidgetDialogButton) this.binding.changePhoneButton).setOnClickListener(new OnClickLambda(this, (byte)0));
      ((WidgetBack) this.binding.back).setOnClickListener(new OnClickLambda(this, (byte)1));
      ((EditText) this.binding.codeInput).setOnEditorActionListener(new PinEditorActionListener(this, (byte)1));
      ((WidgetDialogButton) this.binding.logInButton).setOnClickListener(new OnClickLambda(this, (byte)2));
      // The resend button stays visible only in the SMS_REG flow, but its click listener is
      // attached in every flow.
      if (this.getAuthViewModel().authFlow != AuthFlow.SMS_REG) {
         ((WidgetDialogButton) this.binding.resendButton).setVisibility(View.GONE);
      }

      ((WidgetDialogButton) this.binding.resendButton).setOnClickListener(new OnClickLambda(this, (byte)3));
   }
}
