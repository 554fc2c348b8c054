/*
 * Branding settings: logo, splash pattern, primary and secondary colours, a powered-by visibility
 * flag, posters and a colour scheme. All values come from the constructor, and only the colour
 * scheme can be replaced afterwards, through its setter.
 */
package ua.lormelor.common.models;

public class UserInterface {

    /**
     * String constant; nothing in this class compares logo against it.
     */
    public static final String DEFAULT_LOGO = "DEFAULT_LOGO";

    private String logo;
    private String primaryColor;
    private String secondaryColor;
    private String splashPattern;
    private boolean showPoweredBy;
    private Posters posters;
    private ColorScheme colorScheme;

    /**
     * Parameter order differs from field order: splashPattern comes second, before the two
     * colours.
     */
    public UserInterface(String logo, String splashPattern, String primaryColor, String secondaryColor, boolean showPoweredBy, Posters posters, ColorScheme colorScheme) {
        this.logo = logo;
        this.splashPattern = splashPattern;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.showPoweredBy = showPoweredBy;
        this.posters = posters;
        this.colorScheme = colorScheme;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public String getLogo() {
        return logo;
    }

    public Posters getPosters() {
        return posters;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getSplashPattern() {
        return splashPattern;
    }

    public boolean isShowPoweredBy() {
        return showPoweredBy;
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override
    public String toString() {
        // Includes only logo, primary colour and the powered-by flag, each on its own line.
        return "logo: " + logo + "\n" + " primaryColor: " + primaryColor + "\n" + " showPowereBy: " + showPoweredBy;
    }
}
