package unnamed;

/** The look the server's settings choose. */
public final class ColorPalette {
    /** Whether VOD cards show the delivery badge's price and period instead of its text. */
    public static boolean badgeDeliveryMode;
    /** Whether the device is a tablet: only then does the support widget show the phone number. */
    public static boolean isTablet;

    private ColorPalette() {
    }
}
