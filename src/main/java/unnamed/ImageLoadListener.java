/*
 * Reports both outcomes of the splash image's Glide load to Logger3. Each handler returns false,
 * so Glide still updates the target itself.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ua.lormelor.androidtv.widget.SplashScreenNew;

/** Logs how the splash image load ended; Glide then shows the image (or nothing) as usual. */
public final class ImageLoadListener implements RequestListener {
    public final SplashScreenNew splashScreen;
    public final byte kind;

    public ImageLoadListener(SplashScreenNew splashScreen, byte kind) {
        this.splashScreen = splashScreen;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The failure is logged with the model that failed to load and the GlideException holding
        // its causes.
        Logger3.d(model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // On success only the loaded model is logged.
        Logger3.d(model);
        return false;
    }
}
