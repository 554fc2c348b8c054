/*
 * Bridges SurfaceTexture frame notifications to a Handler thread. Each available frame posts this
 * runnable, which then latches the newest image with updateTexImage. The EGL fields and the
 * texture id array hold GL state for that thread, and updateTexImage needs a GL context current on
 * the thread that runs the handler.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class TextureUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public EGLContext eglContext;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public final Handler handler;
    public SurfaceTexture surfaceTexture;
    public final int[] textureIds;
    public static final int[] eglConfigAttribs = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4, 12344};

    public TextureUpdater(Handler handler) {
        this.handler = handler;
        this.textureIds = new int[1];
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // The work is posted rather than done in the callback, so it runs on the handler's thread;
        // a burst of frames posts one run per frame.
        this.handler.post(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            SurfaceTexture surfaceTexture = this.surfaceTexture;
            // A null texture, whether before setup or after it is cleared, skips the update.
            if (surfaceTexture != null) {
                surfaceTexture.updateTexImage();
            }
        } catch (RuntimeException e) {
            // the texture may already be released
        }
    }
}
