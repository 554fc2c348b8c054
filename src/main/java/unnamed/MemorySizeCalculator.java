/*
 * Gathers the activity manager, display metrics and a memory cache scale for a context; the scale
 * has a default that depends on API level and drops to zero on low-RAM devices.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {
    public final ActivityManager activityManager;
    public final Context context;
    public final ScreenSizeCalculator sizeCalculator;

    /**
     * 4 below API 26, 1 from API 26 on; fixed when the class loads.
     */
    public static final int DEFAULT_SCALE = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public float memoryCacheScale = MemorySizeCalculator.DEFAULT_SCALE;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        sizeCalculator =
                new ScreenSizeCalculator(context.getResources().getDisplayMetrics(), (byte) 13);

        // isLowRamDevice is consulted only from API 26, the same split the default uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && activityManager.isLowRamDevice()) {
            memoryCacheScale = MemorySizeCalculator.DISABLE_CACHE_SCALE_FOR_LOW_MEMORY_DEVICES;
        }
    }

    private static final int DISABLE_CACHE_SCALE_FOR_LOW_MEMORY_DEVICES = 0;
}
