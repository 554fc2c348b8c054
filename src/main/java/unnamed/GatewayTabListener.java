/*
 * Maps a selected tab back to its payment gateway by id and hands that gateway to the subscription
 * dialog, which shows its prices. Focus changes on tabs are ignored.
 */
package unnamed;

import java.util.List;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.common.models.plans.PaymentGateway;

/** The payment-gateway tabs of the subscription dialog (PlanDetailsAction kind 0): a chosen tab shows its gateway's prices. */
public final class GatewayTabListener implements TabSelectionListener {
    public final SubscriptionDialogFragment parent;
    public final List<PaymentGateway> gateways;

    public GatewayTabListener(SubscriptionDialogFragment parent, List<PaymentGateway> gateways, byte kind) {
        this.parent = parent;
        this.gateways = gateways;
    }

    @Override
    public void onTabSelected(CardTabs tabs, TabItem item) {
        // The search is linear and stops at the first gateway whose id matches the tab's.
        // Duplicate ids show the earlier gateway, and no match leaves the dialog unchanged.
        for (PaymentGateway gateway : gateways) {
            if (gateway.id == item.id) {
                parent.showGateway(gateway);
                return;
            }
        }
    }

    @Override
    public void onTabFocusChanged(CardTabs tabs, TabItem item, boolean hasFocus) {
    }
}
