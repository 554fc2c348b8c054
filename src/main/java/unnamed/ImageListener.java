/*
 * Runs the same callback whether a Glide load succeeds or fails. It returns false both times, so
 * Glide still puts the image or the error drawable on the target itself.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function0;

/** Glide listener of AppUtils2.loadImageWithPlaceholder (kind 1): onComplete (null: none) runs when the load ends, loaded or failed. */
public final class ImageListener implements RequestListener {
    public final Function0 onComplete;
    public final byte kind;

    public ImageListener(Function0 onComplete, byte kind) {
        this.onComplete = onComplete;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        if (onComplete != null) onComplete.invoke();
        // Returning true would stop Glide from applying the result to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (onComplete != null) onComplete.invoke();
        return false;
    }
}
