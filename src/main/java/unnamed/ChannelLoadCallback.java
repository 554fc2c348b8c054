package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ua.lormelor.androidtv.widget.WidgetGraphicBackground;

/** Glide targets of loaded bitmaps, by kind: 1 WidgetGraphicBackground's image, 2 shows the bitmap in the ImageView target (AppUtils2.loadImage). */
public final class ChannelLoadCallback extends CustomTarget<Bitmap> {
    public final Object target;
    public final byte kind;

    public ChannelLoadCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (kind == 1) {
            // WidgetGraphicBackground's image (DeferredAction2 kind 10): shown, then its zoom runs.
            WidgetGraphicBackground background = (WidgetGraphicBackground) target;
            ((ImageView) background.views.backgroundImage).setImageBitmap(resource);
            if (background.zoomAnimator != null) background.zoomAnimator.start();
            return;
        }
        ((ImageView) target).setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
