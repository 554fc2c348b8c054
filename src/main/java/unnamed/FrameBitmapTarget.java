/*
 * Image load target that keeps the latest bitmap and posts a message to a Handler when one
 * arrives. clearFrame drops the stored bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class FrameBitmapTarget extends BaseImageTarget {
    public final Handler handler;
    public final int messageWhat;
    public final long delay;
    public Bitmap resource;

    public FrameBitmapTarget(Handler handler, int messageWhat, long delay) {
        this.handler = handler;
        this.messageWhat = messageWhat;
        this.delay = delay;
    }

    @Override
    public final void showFrame(Object obj, ResourceTransition resourceTransition) {
        Bitmap bitmap = (Bitmap) obj;
        this.resource = bitmap;
        Handler handler = this.handler;
        // The message carries what 1 and this target. Because sendMessageAtTime is used, delay is
        // taken as an absolute uptime in milliseconds.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.delay);
    }

    @Override
    public final void clearFrame(Drawable drawable) {
        this.resource = null;
    }
}
