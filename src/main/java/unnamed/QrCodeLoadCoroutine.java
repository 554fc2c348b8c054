/*
 * Reacts to a loaded or failed result for the subscription menu, in one of two modes set by the
 * mode byte. Mode 0 handles a QR code: it draws the code as a square bitmap sized to the image
 * view, shows the code text, starts a background job through the QR view model if none is stored,
 * and fades the panel in. Any other mode handles a token: it passes it to the login view model, or
 * on error either shows a dialog or restarts polling. invoke always runs the body on a fresh
 * instance made by create and returns Unit, and states that are neither loaded nor error change
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

import ua.lormelor.androidtv.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;
import ua.lormelor.common.models.QrCode;

public final class QrCodeLoadCoroutine implements Function2 {
    /**
     * 0 selects QR-code handling and any other value selects token handling, and create keeps the
     * mode unchanged.
     */
    public final byte mode;
    public final SubMenuFragment fragment;
    public final PlanUiState uiState;

    public QrCodeLoadCoroutine(SubMenuFragment fragment, PlanUiState purchaseResult, Continuation continuation, byte b) {
        this.mode = b;
        this.fragment = fragment;
        this.uiState = purchaseResult;
    }

    /**
     * Builds a copy with the same fragment, state and mode, and the two cases differ only in the
     * byte they pass.
     */
    public final QrCodeLoadCoroutine create(Object obj, Continuation continuation) {
        byte b = this.mode;
        PlanUiState purchaseResult = this.uiState;
        SubMenuFragment subMenuFragment = this.fragment;
        switch (b) {
            case 0:
                return new QrCodeLoadCoroutine(subMenuFragment, purchaseResult, continuation, (byte) 0);
            default:
                return new QrCodeLoadCoroutine(subMenuFragment, purchaseResult, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        // Both modes run the body at once on the new instance, drop its return value and return
        // Unit.
        switch (b) {
            case 0:
                ((QrCodeLoadCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
                return unit;
            default:
                ((QrCodeLoadCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
                return unit;
        }
    }

    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        PlanUiState purchaseResult = this.uiState;
        SubMenuFragment subMenuFragment = this.fragment;
        switch (b) {
            case 0:
                // Rethrows if the value passed in is a failure, and invoke always passes Unit, so
                // this goes through.
                ResultKt.throwOnFailure(obj);
                // Only a loaded state carries data, and in this mode that data must be a QrCode or
                // the cast throws ClassCastException.
                if (purchaseResult instanceof PlanLoadedState) {
                    QrCode qrCode = (QrCode) ((PlanLoadedState) purchaseResult).data;
                    String code = qrCode.getCode();
                    // Each use of binding is null-checked with getClass, so running after the
                    // binding is cleared throws NullPointerException instead of drawing.
                    EmptyHistoryViews appDependencies = subMenuFragment.binding;
                    appDependencies.getClass();
                    // The view's current width is used for both sides, which gives a square
                    // bitmap, and a view that has not been laid out reports 0.
                    int width = ((ImageView) appDependencies.qrCodeImage).getWidth();
                    Processor processor = new Processor(code);
                    processor.width = width;
                    processor.height = width;
                    Bitmap bitmap = processor.build();
                    EmptyHistoryViews appDependencies2 = subMenuFragment.binding;
                    appDependencies2.getClass();
                    ((ImageView) appDependencies2.qrCodeImage).setImageBitmap(bitmap);
                    EmptyHistoryViews appDependencies3 = subMenuFragment.binding;
                    appDependencies3.getClass();
                    ((TextView) appDependencies3.codeText).setText(code);
                    // Start a new job only when none is running yet
                    if (((QrLoginViewModel) subMenuFragment.qrViewModel.getValue()).activeJob == null) {
                        // The job is stored on the view model rather than the fragment, and
                        // launchWhenStarted runs the block only while the fragment's lifecycle is
                        // at least started.
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(subMenuFragment);
                        SuspendBlock suspendBlock = new SuspendBlock(qrCode, subMenuFragment, null, (byte) 22);
                        ((QrLoginViewModel) subMenuFragment.qrViewModel.getValue()).activeJob = lifecycleScope.launchWhenStarted(suspendBlock);
                    }
                    Class logger3 = Logger3.class;
                    qrCode.getKey();
                    Object[] objArr = new Object[0];
                    logger3.getClass();
                    Logger3.d(objArr);
                    EmptyHistoryViews appDependencies4 = subMenuFragment.binding;
                    appDependencies4.getClass();
                    // Fades the panel in with a duration of 250 once the image and text are set.
                    AppUtils2.fadeIn((LinearLayout) appDependencies4.qrLayout, 250L);
                    return unit;
                }
                if (!(purchaseResult instanceof ErrorState)) {
                    return unit;
                }
                String str = ((ErrorState) purchaseResult).message;
                // An empty message is replaced by the generic localized error string, and the
                // toast uses the short length, 0.
                if (str.length() == 0) {
                    str = subMenuFragment.getString(R.string.video_something_went_wrong);
                    str.getClass();
                }
                Toast.makeText(subMenuFragment.requireContext(), str, 0).show();
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                if (purchaseResult instanceof PlanLoadedState) {
                    Class logger32 = Logger3.class;
                    // In this mode the loaded data must be the token string, or the String cast
                    // further down throws.
                    Object obj2 = ((PlanLoadedState) purchaseResult).data;
                    Objects.toString(obj2);
                    Object[] objArr2 = new Object[0];
                    logger32.getClass();
                    Logger3.d(objArr2);
                    ((DeviceLimitViewModel) subMenuFragment.loginViewModel.getValue()).updateToken((String) obj2);
                    return unit;
                }
                if (!(purchaseResult instanceof ErrorState)) {
                    return unit;
                }
                ErrorState errorState = (ErrorState) purchaseResult;
                // A non-zero error code shows a dialog with the message, while code 0 goes to
                // startPolling instead, which fetches a new code.
                if (errorState.code != 0) {
                    MultiModeDialog multiModeDialog = new MultiModeDialog(Objects.requireNonNull(subMenuFragment.requireContext()), (byte) 8);
                    multiModeDialog.setIcon(R.drawable.ic_error, -65536);
                    multiModeDialog.setTitle(R.string.error);
                    multiModeDialog.setMessageText(errorState.message);
                    multiModeDialog.setPrimaryButton(R.string.button_ok, null);
                    multiModeDialog.show();
                    return unit;
                }
                subMenuFragment.startPolling();
                return unit;
        }
    }
}
