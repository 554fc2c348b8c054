package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ua.lormelor.androidtv.widget.WidgetSsaiOverlay;
import ua.lormelor.common.models.ssai.SsaiOverlay;

/**
 * Glide listener of an SSAI overlay image: a failed load hides the overlay; a shown image is
 * hidden again after the overlay's duration.
 */
public final class SsaiLoadListener implements RequestListener<Drawable> {
    private final WidgetSsaiOverlay view;
    private final SsaiOverlay overlay;

    public SsaiLoadListener(WidgetSsaiOverlay view, SsaiOverlay overlay) {
        this.view = view;
        this.overlay = overlay;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        view.hide();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        view.postDelayed(view.hideRunnable, overlay.getDurationMs());
        return false;
    }
}
