/*
 * Contract for a video sink. It covers preparing, starting, flushing, resetting and releasing the
 * sink, and setting the output surface, speed, scaling, effects, stream offset and listeners. It
 * also covers feeding input frames and rendering output frames.
 */
package unnamed;

import android.view.Surface;

import androidx.media3.exoplayer.video.VideoSink$VideoSinkException;

import java.util.List;

public interface VideoFrameSink {

    void setPlaybackSpeed(float speed);

    void reset();

    void flushPending();

    Surface getSurface();

    void release();

    boolean drainOutput(boolean enabled);

    boolean isReady();

    void setOutputSurface(Surface surface, ViewSize viewSize);

    void setInputStream(androidx.media3.common.b format, long offset, int mode, List items);

    boolean isInitialized();

    void setStarted(boolean started);

    void flush();

    void setEnableOutput(boolean enabled);

    void start();

    void signalEndOfStream();

    void setFrameMetadataListener(FrameMetadataListener listener);

    boolean supportsInputFormat(androidx.media3.common.b format);

    void setScalingMode(int mode);

    void setStreamOffset(long offset);

    void setOutputListeners(List listeners);

    /**
     * The only method in this interface declared to throw VideoSink$VideoSinkException.
     */
    void renderOutputFrame(long position, long elapsedRealtime) throws VideoSink$VideoSinkException;

    void prepare();

    void setVideoEffects(ScreenSizeCalculator screenSizeCalculator);

    boolean handleInputFrame(long timestamp, InputFrameCallback callback);
}
