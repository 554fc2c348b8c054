/*
 * Maps each PaymentCard.CardType ordinal to a switch index: 1 for PORTMONE, 2 for IPAY and 0 for
 * all others.
 */
package unnamed;

import ua.lormelor.common.models.PaymentCard;

public abstract class CardTypeMapping {
    public static final int[] $SwitchMap$ua$lormelor$common$models$PaymentCard$CardType;

    static {
        int[] map = new int[PaymentCard.CardType.values().length];
        // A constant that is absent at runtime is skipped, and its slot stays 0.
        try {
            map[PaymentCard.CardType.PORTMONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentCard.CardType.IPAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ua$lormelor$common$models$PaymentCard$CardType = map;
    }
}
