/*
 * Two purchase kinds, SUBS and INAPP, declared in that order.
 */
package unnamed;

public enum PurchaseType {
    SUBS,
    INAPP;
}
