package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide targets of loaded bitmaps, by kind: 2 shows the bitmap in the ImageView target (AppUtils2.loadImage). */
public final class ChannelLoadCallback extends CustomTarget<Bitmap> {
    public final Object target;
    public final byte kind;

    public ChannelLoadCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        ((ImageView) target).setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
