package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

/**
 * SmsCodeFragment's observers: 0 the phone the code went to, 1 loading, 2 the code check's outcome
 * (a token goes to the device check, or to AddPhonePassFragment for a new phone or a reset; an error
 * shows under the code), 3 the resend wait in seconds.
 */
public final class SmsCodeStateHandler implements Function1<Object, Object> {
    public final SmsCodeFragment fragment;
    public final byte kind;

    public SmsCodeStateHandler(SmsCodeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SmsCodeFragment f = fragment;
        switch (kind) {
            case 0:
                f.phone = (String) ((Pair) value).getFirst();
                f.binding.title.setText((String) ((Pair) value).getSecond());
                break;
            case 1:
                f.binding.loading.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 2:
                ErrorBase state = (ErrorBase) ((OnceValue) value).take();
                if (state instanceof LoadSuccess && (f.getAuthViewModel().newPhone || f.getAuthViewModel().authFlow == AuthFlow.PASS_RESET)) {
                    // A new phone's account, or a reset: the password is set next, with the token.
                    f.getAuthViewModel().getTokenState().setValue(new OnceValue(((LoadSuccess) state).data));
                    new AddPhonePassFragment().show(f.requireActivity().getSupportFragmentManager(), (String) null);
                    f.dismiss();
                } else if (state instanceof LoadSuccess) {
                    ((DeviceLimitViewModel) f.codeViewModel.getValue()).updateToken((String) ((LoadSuccess) state).data);
                    f.dismiss();
                } else if (state instanceof ErrorResult) {
                    f.showMessage(((ErrorResult) state).apiError.getMessage());
                }
                break;
            default:
                f.binding.resendButton.setEnabled(false);
                f.resendTimer = new CountDownTimer((Integer) value * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        f.binding.resendButton.setEnabled(true);
                    }
                }.start();
                break;
        }
        return Unit.INSTANCE;
    }
}
