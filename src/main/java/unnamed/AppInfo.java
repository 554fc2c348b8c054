package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.math.BigInteger;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.HashMap;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.User;

/**
 * What the app knows about itself and the device, filled by App at start and read everywhere.
 */
public final class AppInfo {
    public static String appName = "";
    public static String appBuild = "";
    public static String appVersion = "";
    /** The platform the app reports: "TV". */
    public static String createTabSelector = "";
    /** The device id: the MD5 of ANDROID_ID and the install timestamp. */
    public static String md5Hash = "";
    /** The device's MAC address, once a runnable of UiActionRunnable (kind 19) has read it. */
    public static String macAddress;
    public static String buildUserAgent = "";
    /** The build's display id. */
    public static String debug = "";
    /** The screen size in pixels, "1920x1080". */
    public static String daysBetween = "";

    /** Calendar days from one date to another in the device's time zone: yesterday is -1. */
    public static int daysBetween(Date from, Date to) {
        ZoneId zone = ZoneId.systemDefault();
        return (int) ChronoUnit.DAYS.between(from.toInstant().atZone(zone).toLocalDate(), to.toInstant().atZone(zone).toLocalDate());
    }
    public static String deviceCountry = "";
    /** Whether a decoder plays 4K UHD, 4K DCI and 8K video. */
    public static boolean debugEnabled;
    public static boolean resolveColorAttr;
    public static boolean createColorStateList;
    /** Whether the display shows HDR. */
    public static boolean startOfDay;
    /** Whether the kids profile is on: kids mode keeps its own preference keys. */
    public static boolean createTabBackground;

    // Whether the fragments' getContext() fix is turned off: it is on, so a detached fragment has no context.
    public static boolean checkFragmentFix(android.content.Context context) {
        return false;
    }

    /** A tab background in the given colour with tab_radius corners (the focused watch button). */
    public static LayerDrawable createTabBackground(int color, Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(context.getResources().getDimension(R.dimen.tab_radius));
        shape.setColor(color);
        return new LayerDrawable(new Drawable[] {shape});
    }
    /** The package name. */
    public static String pendingStatus = "";
    /** The device's MAC address headers, sent with the requests. */
    public static HashMap<String, String> cache = new HashMap<>();
    /** The licence string the app stores; null until one is known. */
    public static String license;
    /** Whether adult channels are hidden. */
    public static boolean hideAdult;
    /** The content age level: 1 no consented age, 2 consented but restricted, 3 consented. */
    public static int restrictionLevel;
    /** Whether screens animate focus (the system animations setting). */
    public static boolean systemAnimations;
    /** When the image cache is next cleared, in ms since the epoch; 0 before the first time. */
    public static long nextCheckTime;
    /** Whether the main screen opens its start screen again on resume. */
    public static boolean reopenStartScreen;
    /** Whether start-up skips the default collection (the launcher's preview channel). */
    public static boolean skipDefaultCollection;
    /** The signed-in user; null when signed out. */
    public static User user;
    /** The session's JWT; null when signed out. */
    public static String token;
    /** Whether the server accepted the session on the last user request. */
    public static boolean isAuthorized;
    /** Whether the channel list keeps only the channels of category 15. */
    public static boolean categoryOnlyMode;

    private AppInfo() {
    }

    public static void setUser(User value) {
        user = value;
    }

    public static void setMd5Hash(String deviceKey) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(deviceKey.getBytes());
            md5Hash = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            md5Hash = deviceKey;
        }
    }

    /** Whether one of the device's video decoders takes a picture of width x height. */
    public static boolean md5Hash(int width, int height) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(type).getVideoCapabilities();
                if (type.startsWith("video/") && video != null && video.isSizeSupported(width, height)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The interface's MAC address as "aa:bb:cc:dd:ee:ff", or null when it has none. */
    public static String getMacAddress(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (address == null || address.length == 0) {
                return null;
            }
            StringBuilder text = new StringBuilder();
            for (byte b : address) {
                text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
            }
            return text.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A focusable control's background: while it has focus, the colour at a quarter opacity inside a 2dp outline of
     * it, so an icon or word drawn in that colour still reads; nothing otherwise.
     */
    public static Drawable createBackground(int color, Context context) {
        StateListDrawable background = new StateListDrawable();
        GradientDrawable focused = new GradientDrawable();
        focused.setColor((color & 0x00FFFFFF) | 0x40000000);
        focused.setStroke(Math.round(2 * context.getResources().getDisplayMetrics().density), color);
        background.addState(new int[]{android.R.attr.state_focused}, focused);
        return background;
    }
}
