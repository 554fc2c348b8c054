package unnamed;

/** The look the server's settings choose. */
public final class ColorPalette {
    /** Whether VOD cards show the delivery badge's price and period instead of its text. */
    public static boolean badgeDeliveryMode;
    /** The colour scheme's primary colour. */
    public static int accentColor;
    /** The text colour on the primary colour. */
    public static int brandTextColor;
    /** The logo's address; empty when there is none. */
    public static String logo = "";
    /** Whether the geo answer places the viewer in Ukraine. */
    public static boolean isUa;
    /** Whether the device is a tablet: only then does the support widget show the phone number. */
    public static boolean isTablet;
    /** Whether the signed-in user's look has been applied. */
    public static boolean userLoaded;
    /** Whether the user's settings ask for the adult PIN. */
    public static boolean pinEnabled;
    /** The text colour of a price's sale label (TvodPriceView). */
    public static int SALE = 0xFFFF5252;

    private ColorPalette() {
    }
}
