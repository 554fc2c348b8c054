package unnamed;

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
}
