/*
 * Callback contract for an image-load target: it receives the load lifecycle (started, ready,
 * failed, cleared), size callbacks, and holds its current request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget extends xm1 {
    r33 getRequest();

    void getSize(qf3 sizeCallback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(Object obj, fw3 transition);

    void removeSizeCallback(qf3 sizeCallback);

    void setRequest(r33 request);
}
