/*
 * Holds a single mutable Play Billing zzca reference, null until assigned.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;

public final class PlayBillingHolder {
    public zzca billingClient;
}
