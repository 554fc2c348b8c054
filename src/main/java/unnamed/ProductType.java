package unnamed;

/**
 * Appending constants at the end keeps the ordinals of these two unchanged.
 */
public enum ProductType {
    SUBSCRIPTION,
    PROMOTIONS
}
