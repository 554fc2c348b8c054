/*
 * Dialog fragment that inflates its layout into a binding holder, gets AuthViewModel through a
 * ViewModelLazy and wires the back and send buttons. On send, the phone text goes to registerBySms
 * twice: stripped to digits and as typed. View-model errors are cleared, then observed for the
 * view's lifetime.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/**
 * The SMS login's phone step (opened by the chooser, AuthMethodClickListener): the phone number is
 * sent for an SMS code (registerBySms, as LoginViewModel's SMS_REG flow); the answer comes through
 * CallbackDispatcher2 case 2, which opens SmsCodeFragment. Built like PassRecoveryFragment.
 */
public final class SmsConfirmDialog extends DialogFragment {
    public FragmentAuthSmsConfirmBinding binding;
    /**
     * The three suppliers fill ViewModelLazy's store, factory and extras slots in that order; the
     * view model is created on the first getValue.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new FragmentStoreSupplier(this, (byte) 0), new FragmentStoreSupplier(this, (byte) 2), new FragmentStoreSupplier(this, (byte) 1));

    @Override
    public final int getTheme() {
        return R.style.MyDialogTheme;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_auth_sms_confirm, null, false);
        binding = new FragmentAuthSmsConfirmBinding(root.findViewById(R.id.back), root.findViewById(R.id.phone_input), root.findViewById(R.id.send_button), root.findViewById(R.id.loading));
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is valid only between onCreateView and onDestroyView; clearing it stops the
        // dead view tree from being held.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AuthViewModel authViewModel = (AuthViewModel) viewModel.getValue();
        binding.phoneInput.requestFocus();
        binding.back.setOnClickListener(v -> dismiss());
        binding.sendButton.setOnClickListener(v -> {
            String phone = binding.phoneInput.getText().toString();
            // \D removes every non-digit, e.g. "+12 (34) 56" becomes "123456".
            authViewModel.registerBySms(phone.replaceAll("\\D", ""), phone);
        });
        // LiveData hands its current value to a new observer at once, so clearing first keeps an
        // earlier error from firing here.
        authViewModel.getErrors().setValue(null);
        authViewModel.getErrors().observe(getViewLifecycleOwner(), new DelegatingFunctionAdapter(new CallbackDispatcher2(this, (byte) 2), (byte) 0));
    }
}
