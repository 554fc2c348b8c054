/*
 * Lists three promo kinds: BANNER, VIDEO and NONE.
 */
package unnamed;

public enum PromoType {
    BANNER,
    VIDEO,
    NONE;

    private PromoType() {
    }
}
