/*
 * Fans out video frame and camera motion callbacks to up to two receivers each, skipping any that
 * is null. Receivers are set through handleMessage: code 7 sets the video output and code 8 the
 * camera motion output. Code 10000 takes an OutputProvider that supplies the other pair, or clears
 * that pair when the provider is null. Any other code is ignored.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;

public final class VideoOutputMultiplexer implements FrameListener, nr, MessageHandler {
    public FrameListener frameMetadataOutput;
    public FrameListener videoOutput;
    public nr cameraMotionListener;
    public nr cameraMotionOutput;

    /**
     * Calls the provider-supplied listener first, then the directly set output.
     */
    @Override
    public final void a(long timeUs, float[] rotation) {
        nr cameraMotionListener = this.cameraMotionListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.a(timeUs, rotation);
        }
        nr cameraMotionListener2 = this.cameraMotionOutput;
        if (cameraMotionListener2 != null) {
            cameraMotionListener2.a(timeUs, rotation);
        }
    }

    @Override
    public final void b() {
        // Uses the same order and null checks as a.
        nr cameraMotionListener = this.cameraMotionListener;
        if (cameraMotionListener != null) {
            cameraMotionListener.b();
        }
        nr cameraMotionListener2 = this.cameraMotionOutput;
        if (cameraMotionListener2 != null) {
            cameraMotionListener2.b();
        }
    }

    @Override
    public final void onVideoFrame(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        // Delivers the frame to the provider-supplied listener before the directly set video
        // output.
        FrameListener frameListener = this.frameMetadataOutput;
        if (frameListener != null) {
            frameListener.onVideoFrame(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
        FrameListener frameListener2 = this.videoOutput;
        if (frameListener2 != null) {
            frameListener2.onVideoFrame(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }

    @Override
    public final void handleMessage(int i, Object obj) {
        // Codes are tested as nested inequalities: 7 falls through to the last line, 8 to the
        // middle branch, and 10000 to the innermost branch.
        if (i != 7) {
            if (i != 8) {
                if (i == 10000) {
                    OutputProvider outputProvider = (OutputProvider) obj;
                    // A null provider clears both provider-supplied receivers and leaves the
                    // directly set outputs in place.
                    if (outputProvider == null) {
                        this.frameMetadataOutput = null;
                        this.cameraMotionListener = null;
                        return;
                    } else {
                        this.frameMetadataOutput = outputProvider.getVideoFrameMetadataListener();
                        this.cameraMotionListener = outputProvider.getCameraMotionListener();
                        return;
                    }
                }
                return;
            }
            // The payload is cast without a check. A null payload clears this output, and a
            // payload of another type throws ClassCastException.
            this.cameraMotionOutput = (nr) obj;
            return;
        }
        this.videoOutput = (FrameListener) obj;
    }
}
