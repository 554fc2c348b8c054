/*
 * Calls must be guarded by an API-level check, because older systems lack this method.
 */
package unnamed;

import android.view.Display;

/** Display.getHdrCapabilities, which exists from API 24. */
public final class HdrHelper {
    private HdrHelper() {
    }

    public static Display.HdrCapabilities getHdrCapabilities(Display display) {
        return display.getHdrCapabilities();
    }
}
