/*
 * Callback receiving a selected PaymentCard or notice of dismissal.
 */
package unnamed;

import ua.lormelor.common.models.PaymentCard;

public interface PaymentCardCallback {
    void onPaymentCard(PaymentCard card);
    void onDismissed();
}
