/*
 * Dialog fragment with a password field, an add button, a skip button and a back control, driven
 * by an AuthViewModel. onCreateView inflates the layout into an AuthViews binding. onViewCreated
 * then observes two LiveData streams of the view model and attaches tagged listeners to the bound
 * controls, and showError writes into the same binding. The binding exists only between
 * onCreateView and onDestroyView, so every use of it must fall inside that window. The dialog
 * cannot be dismissed by back press or by a touch outside it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import timber.log.Timber;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.androidtv.widget.WidgetSupport;

public final class AddPhonePassFragment extends DialogFragment {
   public AuthViews binding;
   /**
    * Created lazily, so the AuthViewModel is not built until onViewCreated first calls getValue().
    */
   public final ViewModelLazy viewModelDelegate;
   public String password;

   public void onDestroyView() {
      super.onDestroyView();
      // Drops the view references along with the view. Methods that read the binding, such as
      // showError, must only run while a view exists, since getClass() on a null binding throws.
      this.binding = null;
   }

   public AddPhonePassFragment() {
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
      ViewModelStoreSupplier2 storeProducer = new ViewModelStoreSupplier2(this, (byte)0);
      ViewModelStoreSupplier2 extrasProducer = new ViewModelStoreSupplier2(this, (byte)1);
      ViewModelStoreSupplier2 factoryProducer = new ViewModelStoreSupplier2(this, (byte)2);
      // ViewModelLazy takes the store, factory and extras producers in that order, so the tag-2
      // supplier fills the factory slot and the tag-1 supplier fills the extras slot.
      this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      // Starts as an empty string rather than null.
      this.password = "";
   }

   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // Back presses and outside touches do not dismiss the dialog; onViewCreated repeats this
      // through the fragment's own setCancelable.
      dialog.setCancelable(false);
      return dialog;
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      // getClass() serves only as a null check: it throws NullPointerException for a null view
      // before any work is done, and the same pattern guards the binding below.
      view.getClass();
      super.onViewCreated(view, savedInstanceState);
      Timber.Forest logger = Timber.Forest;
      Object[] noArgs = new Object[0];
      logger.getClass();
      Logger3.log(noArgs);
      AuthViews views = this.binding;
      views.getClass();
      ((EditText)views.passInput).requestFocus();
      this.setCancelable(false);
      ViewModelLazy viewModelLazy = this.viewModelDelegate;
      LiveData liveData = ((AuthViewModel)viewModelLazy.getValue()).getTokenState();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      LoginResultCallback callback = new LoginResultCallback(this, (byte)0);
      // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
      // Callback code 0 takes the token the SMS code gave.
      liveData.observe(owner, new ObserverAdapter(callback, (byte) 0));
      // The second stream comes from the view model's state holder. Callback code 1 handles it,
      // and it is also tied to the view lifecycle.
      liveData = (MutableLiveData)((AuthViewModel)viewModelLazy.getValue()).state.getValue();
      owner = this.getViewLifecycleOwner();
      callback = new LoginResultCallback(this, (byte)1);
      liveData.observe(owner, new ObserverAdapter(callback, (byte) 0));
      views = this.binding;
      views.getClass();
      ((EditText)views.passInput).setOnEditorActionListener(new PinEditorActionListener(this, (byte)0));
      views = this.binding;
      views.getClass();
      ((WidgetDialogButton)views.addPassButton).setOnClickListener(new AuthClickListener2(this, (byte)0));
      views = this.binding;
      views.getClass();
      ((WidgetDialogButton)views.skipButton).setOnClickListener(new AuthClickListener2(this, (byte)1));
      views = this.binding;
      views.getClass();
      ((WidgetBack)views.back).setOnClickListener(new AuthClickListener2(this, (byte)2));
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      // Inflated without a parent and not attached; the DialogFragment places the returned root in
      // its dialog.
      View view = inflater.inflate(R.layout.fragment_auth_add_phone_pass, null, false);
      // id always holds the id of the lookup in progress, so when a lookup returns null, the
      // message below names exactly that view.
      int id = R.id.add_pass_button;
      WidgetDialogButton addPassButton = (WidgetDialogButton) ViewFinder.findChild(view, id);
      if (addPassButton != null) {
         id = R.id.back;
         WidgetBack back = (WidgetBack) ViewFinder.findChild(view, id);
         if (back != null) {
            id = R.id.loading;
            WidgetLoading loading = (WidgetLoading) ViewFinder.findChild(view, id);
            if (loading != null) {
               id = R.id.pass_error;
               TextView passError = (TextView) ViewFinder.findChild(view, id);
               if (passError != null) {
                  id = R.id.pass_input;
                  EditText passInput = (EditText) ViewFinder.findChild(view, id);
                  if (passInput != null) {
                     id = R.id.pass_line;
                     View passLine = ViewFinder.findChild(view, id);
                     if (passLine != null) {
                        id = R.id.skip_botton;
                        WidgetDialogButton skipButton = (WidgetDialogButton) ViewFinder.findChild(view, id);
                        if (skipButton != null) {
                           // textView, title and widgetSupport must exist, but they are not kept
                           // in the binding.
                           id = R.id.textView;
                           TextView textView = (TextView) ViewFinder.findChild(view, id);
                           if (textView != null) {
                              id = R.id.title;
                              TextView title = (TextView) ViewFinder.findChild(view, id);
                              if (title != null) {
                                 id = R.id.widgetSupport;
                                 WidgetSupport support = (WidgetSupport) ViewFinder.findChild(view, id);
                                 if (support != null) {
                                    ConstraintLayout root;
                                    this.binding = new AuthViews(root = (ConstraintLayout)view, addPassButton, back, loading, passError, passInput, passLine, skipButton);
                                    root.getClass();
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

      // Reached only when a required child is missing; for example, a layout without pass_line
      // reports that id's resource name.
      Logger2.fail("Missing required view with ID: " + view.getResources().getResourceName(id));
      return null;
   }

   public int getTheme() {
      // DialogFragment applies this style when it builds the dialog in onCreateDialog.
      return R.style.MyDialogTheme;
   }

   /**
    * Shows an error under the password field. This needs a live binding, so calling it after
    * onDestroyView throws.
    */
   public final void showError(String error) {
      AuthViews views = this.binding;
      views.getClass();
      ((TextView)views.passError).setText(error);
      views = this.binding;
      views.getClass();
      ((View)views.passLine).setBackgroundColor(this.getResources().getColor(R.color.colorBrand));
      views = this.binding;
      views.getClass();
      ((TextView)views.passError).setVisibility(0);
   }
}
