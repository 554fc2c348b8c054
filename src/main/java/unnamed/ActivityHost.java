package unnamed;

import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;

/** The category screen a VideoFilterDialog reloads and slides back when filters change. */
public final class ActivityHost {
    public final VideoCategoryActivity activity;

    public ActivityHost(VideoCategoryActivity activity) {
        this.activity = activity;
    }
}
