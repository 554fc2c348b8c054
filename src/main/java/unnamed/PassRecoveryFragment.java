/*
 * Dialog fragment for requesting password recovery by e-mail. onCreateView inflates the layout and
 * builds a binding only when every required child view is present. onViewCreated then focuses and
 * prefills the e-mail field, wires the back button, instruction button and keyboard action to
 * listener objects, and observes the AuthViewModel's error LiveData. showError and hideLoading act
 * on the binding, so they are only usable between onCreateView and onDestroyView, which clears it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

public final class PassRecoveryFragment extends DialogFragment {
    public FragmentAuthPassRecoveryBinding binding;
    /**
     * Prefilled into the e-mail input each time the view is created; starts empty.
     */
    public String email = "";
    /**
     * Cleared by hideLoading when the loading widget is faded out.
     */
    public boolean loadingShown;
    public final ViewModelLazy viewModel;

    public PassRecoveryFragment() {
        FragmentStoreSupplier ownerProducer = new FragmentStoreSupplier(this, (byte) 0);
        FragmentStoreSupplier extrasProducer = new FragmentStoreSupplier(this, (byte) 1);
        // ViewModelLazy takes the store, factory and extras producers in that order, so supplier
        // mode 0 gives the ViewModelStore, mode 2 the factory and mode 1 the creation extras; the
        // AuthViewModel is created on the first getValue.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), ownerProducer, new FragmentStoreSupplier(this, (byte) 2), extrasProducer);
    }

    @Override
    public final int getTheme() {
        return R.style.MyDialogTheme;
    }

    /**
     * Marks the e-mail field as invalid: sets the message, colors the underline with the brand
     * color and makes the message visible (0 is VISIBLE).
     */
    public final void showError(String text) {
        FragmentAuthPassRecoveryBinding codecConfig = binding;
        ((TextView) codecConfig.emailError).setText(text);
        FragmentAuthPassRecoveryBinding codecConfig3 = binding;
        ((View) codecConfig3.emailLine).setBackgroundColor(getResources().getColor(R.color.colorBrand));
        FragmentAuthPassRecoveryBinding codecConfig2 = binding;
        ((TextView) codecConfig2.emailError).setVisibility(0);
    }

    /**
     * Fades the loading widget out, lets the user cancel the dialog again and records that loading
     * is no longer shown.
     */
    public final void hideLoading() {
        FragmentAuthPassRecoveryBinding codecConfig = binding;
        AppUtils2.fadeOutDefault((WidgetLoading) codecConfig.loading, null, 3);
        setCancelable(true);
        loadingShown = false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Uses a MultiModeDialog in mode 1 with the same theme that getTheme returns.
        return new MultiModeDialog(this, requireContext(), R.style.MyDialogTheme, (byte) 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_auth_pass_recovery, null, false);
        // i2 is set to each ID just before that ID is looked up, so when a lookup fails it names
        // the missing view; for example, a missing email_line leaves i2 at R.id.email_line.
        int i2 = R.id.back;
        WidgetBack widgetBack = (WidgetBack) ViewBindings.findChildViewById(inflate, R.id.back);
        if (widgetBack != null) {
            i2 = R.id.email_error;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.email_error);
            if (textView != null) {
                i2 = R.id.email_input;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.email_input);
                if (editText != null) {
                    i2 = R.id.email_line;
                    View findView = ViewBindings.findChildViewById(inflate, R.id.email_line);
                    if (findView != null) {
                        i2 = R.id.header_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.header_text);
                        if (textView2 != null) {
                            i2 = R.id.input_layout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.input_layout);
                            if (linearLayout != null) {
                                i2 = R.id.instruction_button;
                                WidgetDialogButton widgetDialogButton = (WidgetDialogButton) ViewBindings.findChildViewById(inflate, R.id.instruction_button);
                                if (widgetDialogButton != null) {
                                    i2 = R.id.loading;
                                    WidgetLoading widgetLoading = (WidgetLoading) ViewBindings.findChildViewById(inflate, R.id.loading);
                                    if (widgetLoading != null) {
                                        i2 = R.id.title;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                        if (textView3 != null) {
                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                            // header_text, input_layout and title must exist for
                                            // the binding to be built, though the binding is
                                            // created without them.
                                            binding = new FragmentAuthPassRecoveryBinding(root, widgetBack, textView, editText, findView, widgetDialogButton, widgetLoading);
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
        // When any view is missing, the error is logged with the ID's resource name and null is
        // returned, leaving binding unset.
        String resourceName = inflate.getResources().getResourceName(i2);
        Logger3.error("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; the next onCreateView builds
        // a new one.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentAuthPassRecoveryBinding codecConfig = binding;
        ((EditText) codecConfig.emailInput).requestFocus();
        FragmentAuthPassRecoveryBinding codecConfig3 = binding;
        ((EditText) codecConfig3.emailInput).setText(this.email);
        // Listener modes: 0 for the back button, 1 for the instruction button and 2 for the e-mail
        // field's editor action.
        FragmentAuthPassRecoveryBinding codecConfig4 = binding;
        ((WidgetBack) codecConfig4.back).setOnClickListener(new AuthClickListener(this, (byte) 0));
        FragmentAuthPassRecoveryBinding codecConfig5 = binding;
        ((WidgetDialogButton) codecConfig5.instructionButton).setOnClickListener(new AuthClickListener(this, (byte) 1));
        FragmentAuthPassRecoveryBinding codecConfig2 = binding;
        ((EditText) codecConfig2.emailInput).setOnEditorActionListener(new PinEditorActionListener(this, (byte) 2));
        ((AuthViewModel) viewModel.getValue()).getErrors().setValue(null);
        // Errors were reset to null just above because LiveData hands its current value to a new
        // observer, so an earlier error would otherwise show at once; the observer is bound to the
        // view lifecycle and is removed when the view is destroyed.
        LiveData errors = ((AuthViewModel) viewModel.getValue()).getErrors();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        errors.observe(viewLifecycleOwner, new DelegatingFunctionAdapter(new CallbackDispatcher2(this, (byte) 1), (byte) 0));
    }
}
