package unnamed;

import android.view.View;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.internal.play_billing.zzr;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Two roles, chosen by constructor: a bottom-sheet state setter, or a billing override query, with
 * code as the state or the operation.
 */
public final class CallbackDispatcher2 implements ViewAction, zzr {
    public final byte code;
    public final Object target;

    public CallbackDispatcher2(Object obj, int code) {
        this.target = obj;
        this.code = (byte) code;
    }

    @Override
    public boolean perform(View view) {
        ((BottomSheetBehavior) this.target).setState(this.code);
        return true;
    }

    @Override // com.google.android.gms.internal.play_billing.zzr
    public Object zza(zzp listener) {
        BillingClientImpl billingClientImpl = (BillingClientImpl) this.target;
        byte code = this.code;
        try {
            if (billingClientImpl.service == null) {
                throw null;
            }
            // Codes 2 to 6 pick named operations. Any other code falls through to
            // QUERY_PRODUCT_DETAILS_ASYNC.
            String operation = code != 2
                    ? code != 3
                    ? code != 4
                    ? code != 5 ? code != 6 ? "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION" : "IS_FEATURE_SUPPORTED"
                    : "CONSUME_ASYNC" : "ACKNOWLEDGE_PURCHASE" : "LAUNCH_BILLING_FLOW";
            billingClientImpl.service.zza(billingClientImpl.context.getPackageName(), operation, new OverrideCallback(listener));
        } catch (Exception e) {
            zzjs reason = zzjs.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;
            billingClientImpl.reportError(28, BillingConstants.SOURCE_BILLING_OVERRIDE, reason);
            zzc.zzo("BillingClientTesting", "An error occurred while retrieving billing override.", e);
            listener.zzb(0);
        }
        // The returned string is only a label. The result reaches the listener instead.
        return "billingOverrideService.getBillingOverride";
    }

    /**
     * Stores the options array as target.
     */
    public CallbackDispatcher2(int code, ServiceOption... serviceOptions) {
        this.code = (byte) code;
        this.target = serviceOptions;
    }
}
