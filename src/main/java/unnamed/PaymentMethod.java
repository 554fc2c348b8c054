/*
 * The payment methods a user can choose: card or Google.
 */
package unnamed;

public enum PaymentMethod {
    CARD,
    GOOGLE
}
