package unnamed;

/** The look the server's settings choose. */
public final class ColorPalette {
    /** Whether VOD cards show the delivery badge's price and period instead of its text. */
    public static boolean badgeDeliveryMode;

    private ColorPalette() {
    }
}
