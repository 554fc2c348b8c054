package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;

import ua.lormelor.androidtv.R$drawable;
import ua.lormelor.androidtv.R$string;
import ua.lormelor.common.models.QrCode;

/**
 * One coroutine class serves two result handlers, chosen by mode. Mode 0 shows a QR code, and any
 * other mode passes a loaded string to AccountViewModel or reports an error.
 */
public final class QrCodeLoadCoroutine extends SuspendLambda implements Function2 {
    public final byte mode;
    public final SubMenuFragment fragment;
    public final PurchaseResult uiState;

    public QrCodeLoadCoroutine(SubMenuFragment fragment, PurchaseResult purchaseResult, Continuation2 continuation, byte b) {
        super(2, continuation);
        this.mode = b;
        this.fragment = fragment;
        this.uiState = purchaseResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        byte b = this.mode;
        PurchaseResult purchaseResult = this.uiState;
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
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (b) {
            case 0:
                ((QrCodeLoadCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
                return unit;
            default:
                ((QrCodeLoadCoroutine) create(coroutineScope2, continuation2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        PurchaseResult purchaseResult = this.uiState;
        SubMenuFragment subMenuFragment = this.fragment;
        switch (b) {
            case 0:
                // Rethrows a failure passed in on resume before any view is touched.
                ResultUtils.throwOnFailure(obj);
                if (purchaseResult instanceof PlanLoadedState) {
                    QrCode qrCode = (QrCode) ((PlanLoadedState) purchaseResult).data;
                    String code = qrCode.getCode();
                    AppDependencies appDependencies = subMenuFragment.binding;
                    appDependencies.getClass();
                    // The bitmap is square, with the side equal to the image view's current width.
                    // That width is 0 if the view has not been laid out yet.
                    int width = ((ImageView) appDependencies.imageView).getWidth();
                    Processor processor = new Processor(code);
                    processor.width = width;
                    processor.height = width;
                    Bitmap bitmap = processor.createBitmap();
                    AppDependencies appDependencies2 = subMenuFragment.binding;
                    appDependencies2.getClass();
                    ((ImageView) appDependencies2.imageView).setImageBitmap(bitmap);
                    AppDependencies appDependencies3 = subMenuFragment.binding;
                    appDependencies3.getClass();
                    ((TextView) appDependencies3.codeView).setText(code);
                    // Start a new job only when none is running yet
                    if (((PromoViewModel) subMenuFragment.promoViewModel.getValue()).state.activeJob == null) {
                        LifecycleScope lifecycleScope = Assertions.getLifecycleScope(subMenuFragment);
                        SuspendBlock suspendBlock = new SuspendBlock(qrCode, subMenuFragment, null, (byte) 22);
                        CoroutineLauncher.launch(lifecycleScope, null, new SuspendBlock(lifecycleScope, suspendBlock, null, (byte) 14), 3);
                    }
                    Logger3 logger3 = LoggerHolder.EMPTY_INSTANCE;
                    qrCode.getKey();
                    Object[] objArr = new Object[0];
                    logger3.getClass();
                    Logger3.debug(objArr);
                    AppDependencies appDependencies4 = subMenuFragment.binding;
                    appDependencies4.getClass();
                    // The content fades in over 250 ms, and only after both the image and the code
                    // text are set.
                    DrawableUtils.fadeIn((LinearLayout) appDependencies4.contentLayout, 250L);
                    return unit;
                }
                if (!(purchaseResult instanceof ErrorState)) {
                    return unit;
                }
                String str = ((ErrorState) purchaseResult).message;
                // An empty message falls back to the generic localized text, so the toast is never
                // blank.
                if (str.length() == 0) {
                    str = subMenuFragment.getString(R$string.video_something_went_wrong);
                    str.getClass();
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(subMenuFragment.requireContext(), str, 0).show();
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                if (purchaseResult instanceof PlanLoadedState) {
                    Logger3 logger32 = LoggerHolder.EMPTY_INSTANCE;
                    Object obj2 = ((PlanLoadedState) purchaseResult).data;
                    Objects.toString(obj2);
                    Object[] objArr2 = new Object[0];
                    logger32.getClass();
                    Logger3.debug(objArr2);
                    ((AccountViewModel) subMenuFragment.accountViewModel.getValue()).handleResult((String) obj2);
                    return unit;
                }
                if (!(purchaseResult instanceof ErrorState)) {
                    return unit;
                }
                ErrorState errorState = (ErrorState) purchaseResult;
                // A non-zero error code shows a dialog with the message, while code 0 goes to
                // onErrorWithoutCode instead.
                if (errorState.code != 0) {
                    MultiModeDialog multiModeDialog = new MultiModeDialog(Objects.requireNonNull(subMenuFragment.requireContext()), (byte) 8);
                    // -65536 is the ARGB int for opaque red, the same value as Color.RED.
                    multiModeDialog.setIcon(R$drawable.ic_error, -65536);
                    multiModeDialog.setTitle(R$string.error);
                    multiModeDialog.setMessageText(errorState.message);
                    multiModeDialog.setPrimaryButton(R$string.button_ok, null);
                    multiModeDialog.show();
                    return unit;
                }
                subMenuFragment.onErrorWithoutCode();
                return unit;
        }
    }
}
