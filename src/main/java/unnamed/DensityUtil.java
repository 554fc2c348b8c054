package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class DensityUtil {
    /** The screen density the app cached; 0 until one is set, and dpToPx then asks the system. */
    public static float density;

    private DensityUtil() {
    }

    /** "HH:mm:ss" as seconds since midnight, or null when the text is not such a time. */
    public static Integer secondsOfDay(String time) {
        String[] parts = time.split(":");
        if (parts.length != 3) {
            return null;
        }
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A link's host and path segments in order: "lormelor://vod/collection/new" gives [vod, collection, new]. */
    public static ArrayList splitPath(String link) {
        Uri uri = Uri.parse(link);
        ArrayList parts = new ArrayList();
        if (uri.getHost() != null) {
            parts.add(uri.getHost());
        }
        parts.addAll(uri.getPathSegments());
        return parts;
    }
}
