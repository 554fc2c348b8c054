/*
 * Routes each SmsCodeFragment button, chosen by kind, either to the fragment's auth view model or
 * to another dialog. The fragment holds the phone, the typed code and the resend countdown that
 * these steps read and write.
 */
package unnamed;

import android.view.View;

import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

/** SmsCodeFragment's buttons: 0 change phone, 1 back, 2 log in with the code, 3 send the code again. */
public final class OnClickLambda implements View.OnClickListener {
    public final SmsCodeFragment fragment;
    public final byte kind;

    public OnClickLambda(SmsCodeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        SmsCodeFragment f = fragment;
        switch (kind) {
            // In the password-reset flow, changing the phone reopens the recovery screen;
            // otherwise it opens the SMS confirm dialog. The next screen is shown before this one
            // is dismissed.
            case 0:
                (f.getAuthViewModel().authFlow == AuthFlow.PASS_RESET ? new PassRecoveryFragment() : new SmsConfirmDialog())
                        .show(f.requireActivity().getSupportFragmentManager(), null);
                f.dismiss();
                break;
            case 1:
                f.dismiss();
                break;
            case 2:
                // The typed code is stored on the fragment first, so confirmCode and any later
                // reads see the same value.
                f.code = f.binding.codeInput.getText().toString();
                f.getAuthViewModel().confirmCode(f.phone, f.code);
                break;
            default:
                // Resends by registering again with the phone and the second element of the screen
                // state. It then restarts the timer by setting the fragment's resendCountdown.
                f.getAuthViewModel().registerBySms(f.phone, f.getAuthViewModel().getScreenState().getValue().getSecond());
                ((DeviceLimitViewModel) f.codeViewModel.getValue()).resendTimerState.getValue().setValue(f.resendCountdown);
                break;
        }
    }
}
