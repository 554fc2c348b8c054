package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Device facts. */
public final class ArraysUtil {
    private ArraysUtil() {
    }

    /** Whether the device is not a TV: its UI mode is not television. */
    public static boolean isMobile(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager.getCurrentModeType() != Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** The country of the SIM or network, else of the locale, as an upper-case ISO code. */
    public static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getSimCountryIso();
        if (country == null || country.isEmpty()) {
            country = telephony == null ? null : telephony.getNetworkCountryIso();
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }

    /** The stored language setting ("sys", "uk", "ru" or "en"); kids mode keeps its own. */
    public static String getLanguage(Context context) {
        String key = AppInfo.createTabBackground ? "ua.lormelor.androidtv.settings.language.lormelor.kids" : "ua.lormelor.androidtv.settings.language.lormelor";
        return context.getSharedPreferences("lormelor_pref", 0).getString(key, "sys");
    }

    /** How the device is connected, as the technical-info screen shows it. */
    public static String getConnectionType(Context context) {
        return NetworkUtils.isWifi(context) ? "WiFi" : "Ethernet";
    }
}
