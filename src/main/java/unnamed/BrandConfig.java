package unnamed;

import android.content.Context;

/** The brand's folder on the splash image host: the app's package name. */
public final class BrandConfig {
    private BrandConfig() {
    }

    public static String getBrandKey(Context context) {
        return context.getPackageName();
    }
}
