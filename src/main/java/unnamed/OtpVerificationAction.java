package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.common.models.IpayOtpVerificationBody;

/**
 * The iPay code dialog's callback (MultiModeDialog kind 5): the code the user typed is posted with
 * the order's token (message) and order id (code) by the payment view model (MultiActionSuspendLambda
 * type 3), whose planState then shows the result.
 */
public final class OtpVerificationAction implements Function1<String, Unit> {
    public final String message;
    public final int code;
    public final SubscriptionDialogFragment parent;

    public OtpVerificationAction(String message, int code, SubscriptionDialogFragment parent) {
        this.message = message;
        this.code = code;
        this.parent = parent;
    }

    @Override
    public final Unit invoke(String otp) {
        SubscriptionPaymentViewModel viewModel = parent.getViewModel();
        IpayOtpVerificationBody body = new IpayOtpVerificationBody(message, otp, String.valueOf(code));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiActionSuspendLambda(body, viewModel, null));
        return Unit.INSTANCE;
    }
}
