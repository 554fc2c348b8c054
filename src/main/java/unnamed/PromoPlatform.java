package unnamed;

/** Where a promo bonus price is paid: on this device (the payment page opens here) or on a mobile (a dialog shows the page's address). */
public enum PromoPlatform {
    THIS,
    MOBILE
}
