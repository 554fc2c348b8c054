/*
 * Drives GIF playback by loading frames one at a time through a Glide request and handing each
 * finished frame to registered GifDrawables. loadNextFrame advances the frame sequence and starts
 * a request. onFrameLoaded receives the result, swaps it in as the current frame, notifies the
 * drawables, then calls loadNextFrame again. The started, isLoading and isRecycled flags gate this
 * loop. Replaced frames go back to the main-thread handler as message 2.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final ResourceTarget bitmapPool;
    public final ArrayList callbacks;
    public FrameBitmapTarget currentFrame;
    public final Handler handler;
    public int height;
    public boolean isLoading;
    public boolean isRecycled;
    public Bitmap frameBitmap;
    public FrameBitmapTarget nextFrame;
    public FrameBitmapTarget pendingFrame;
    public final FrameSequence frameSequence;
    public GlideRequest requestBuilder;
    public final RequestManager requestManager;
    public boolean started;
    public int width;
    public int bitmapSize;

    public GifFrameLoader(com.bumptech.glide.Glide glide, FrameSequence frameSequence, int i, int i2, Bitmap bitmap) {
        ResourceTarget bitmapPool = glide.b;
        ContextWrapper contextWrapper = glide.d_2;
        RequestManager reqManager = com.bumptech.glide.Glide.with(contextWrapper.getBaseContext());
        // Frame requests use DiskCacheStrategy.NONE, so decoded frames are never written to
        // Glide's disk cache.
        GlideRequest req = com.bumptech.glide.Glide.with(contextWrapper.getBaseContext())
                .i()
                .a(
                        ((RequestOptions) ((RequestOptions) ((RequestOptions)
                                        new RequestOptions()
                                                .d(DiskCacheStrategy.NONE))
                                        .w())
                                        .t())
                                .m(i, i2));
        ArrayList rList = new ArrayList();
        this.requestManager = reqManager;
        // The handler runs on the main looper, so frame messages are handled on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this, (byte) 0));
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = req;
        this.frameSequence = frameSequence;
        this.callbacks = rList;
        // Must run last in the constructor. It needs requestBuilder already set, because it
        // appends the transformation to it.
        setFrameTransformation(IdentityTransformation.INSTANCE, bitmap);
    }

    /**
     * Does nothing unless playback has started and no request is in flight. This keeps at most one
     * frame loading at a time.
     */
    public final void loadNextFrame() {
        if (!this.started) {
            return;
        }
        if (this.isLoading) {
            return;
        }
        // A frame that finished while playback was stopped is delivered first, instead of loading
        // a new one.
        FrameBitmapTarget frameBitmapTarget = this.nextFrame;
        if (frameBitmapTarget != null) {
            this.nextFrame = null;
            onFrameLoaded(frameBitmapTarget);
            return;
        }
        this.isLoading = true;
        FrameSequence frameSequence = this.frameSequence;
        FrameList frameList = frameSequence.frames;
        int j = frameList.count;
        int i = 0;
        // The delay comes from the frame at the current index, before it advances. It is 0 when
        // there are no frames or the index is negative, and -1 when the index is past the end.
        if (j > 0 && frameSequence.index >= 0) {
            int index = frameSequence.index;
            if (index < 0 || index >= j) {
                i = -1;
            } else {
                i = ((GifFrame) frameList.items.get(index)).delay;
            }
        }
        // Worked example: with 3 frames, index 2 and a delay of 100 ms, the target time is now
        // plus 100. The index then wraps to 0. A frame count of 0 makes the modulo throw
        // ArithmeticException.
        long targetTime = SystemClock.uptimeMillis() + i;
        int nextIndex = frameSequence.index = (frameSequence.index + 1) % frameSequence.frames.count;
        this.pendingFrame =
                new FrameBitmapTarget(
                        this.handler,
                        nextIndex,
                        targetTime);
        GlideRequest glideRequest = this.requestBuilder;
        // A random signature gives each request a fresh cache key, so Glide does not return a
        // previously decoded frame from its memory cache.
        SignatureKey signatureKey = new SignatureKey(Math.random());
        GlideRequest d =
                glideRequest
                        .a((RequestOptions) new RequestOptions().s(signatureKey))
                        .E(frameSequence);
        d.B(this.pendingFrame, d);
    }

    public final void onFrameLoaded(FrameBitmapTarget frameBitmapTarget) {
        // Cleared first, so the call to loadNextFrame at the end is not blocked.
        this.isLoading = false;
        FrameBitmapTarget frameBitmapTarget2;
        // After recycling, a loaded frame is not shown. It is handed straight to the handler as
        // message 2.
        if (this.isRecycled) {
            this.handler
                    .obtainMessage(2, frameBitmapTarget)
                    .sendToTarget();
            return;
        }
        // While stopped, the frame is parked in nextFrame, and loadNextFrame delivers it once
        // playback starts.
        if (!this.started) {
            this.nextFrame = frameBitmapTarget;
            return;
        }
        // A target with no resource leaves currentFrame unchanged, and nothing is sent to the
        // handler.
        if (frameBitmapTarget.resource != null) {
            Bitmap bitmap = this.frameBitmap;
            if (bitmap != null) {
                // The initial bitmap from setFrameTransformation goes back to the pool once the
                // first loaded frame replaces it.
                this.bitmapPool.put(bitmap);
                this.frameBitmap = null;
            }
            frameBitmapTarget2 = this.currentFrame;
            this.currentFrame = frameBitmapTarget;
            // Drawables are visited from last to first.
            for (int i = this.callbacks.size() - 1; i >= 0; i--) {
                GifDrawable gifDrawable = (GifDrawable) this.callbacks.get(i);
                Drawable.Callback callback = gifDrawable.getCallback();
                // Climbs through nested drawable callbacks to the outermost one. A null result
                // means the drawable is not attached, so it is stopped instead of animated.
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                if (callback == null) {
                    gifDrawable.stop();
                    gifDrawable.invalidateSelf();
                } else {
                    gifDrawable.invalidateSelf();
                    GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.loader;
                    FrameBitmapTarget frameBitmapTarget3 = gifFrameLoader.currentFrame;
                    // A loop is counted when the loader's current frame reports the last position,
                    // frame count minus 1. With no current frame, -1 never matches.
                    int l = frameBitmapTarget3 != null ? frameBitmapTarget3.messageWhat : -1;
                    if (l == gifFrameLoader.frameSequence.frames.count - 1) {
                        gifDrawable.loopCount++;
                    }
                    int i2 = gifDrawable.maxLoops;
                    // maxLoops of -1 means no limit. For example, with maxLoops 2 the drawable
                    // stops when loopCount reaches 2, and each animation callback then receives
                    // the drawable.
                    if (i2 != -1 && gifDrawable.loopCount >= i2) {
                        gifDrawable.stop();
                        ArrayList arrayList = gifDrawable.animationCallbacks;
                        if (arrayList != null) {
                            int size = arrayList.size();
                            for (int j = 0; j < size; j++) {
                                ((DrawableTarget) gifDrawable.animationCallbacks.get(j)).setDrawable(gifDrawable);
                            }
                        }
                    }
                }
            }
        } else {
            frameBitmapTarget2 = null;
        }
        // The frame that was displayed before goes to the handler as message 2 only after the new
        // one is installed.
        if (frameBitmapTarget2 != null) {
            this.handler
                    .obtainMessage(2, frameBitmapTarget2)
                    .sendToTarget();
        }
        loadNextFrame();
    }

    public final void setFrameTransformation(Transformation transformation, Bitmap bitmap) {
        // A null bitmap fails here, before any field changes.
        MediaUtils.requireNotNullWithMessage(bitmap, "Argument must not be null");
        this.frameBitmap = bitmap;
        this.requestBuilder =
                this.requestBuilder.a(
                        new RequestOptions().u(transformation, true));
        // Size and dimensions are taken from this bitmap, so they describe the initial frame's
        // bitmap.
        this.bitmapSize = ViewFinder.getBitmapByteCount(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
