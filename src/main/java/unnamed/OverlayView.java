package unnamed;

import ua.lormelor.common.models.ssai.SsaiOverlay;

/**
 * Shows the SSAI overlay that the stream's tracking reports.
 */
public interface OverlayView {
    void setOverlay(SsaiOverlay overlay);
}
