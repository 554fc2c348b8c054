package unnamed;

import ua.lormelor.common.network.Backend;

/** The web payment page of an order, opened in a browser or shown as a QR code. */
public final class PaymentUrls {
    private PaymentUrls() {
    }

    public static String urlFor(int orderId) {
        return Backend.url("https://api.tv-portal.example/pay/" + orderId);
    }
}
