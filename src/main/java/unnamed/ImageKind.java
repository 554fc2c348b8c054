/*
 * Groups many small behaviours under one class, with the byte field kind choosing behaviour in
 * readFromBuffer and toString. Most interface methods pass data through untouched: bitmaps are
 * made fresh and recycled at once, streams are returned or wrapped as given, and the reported
 * encoding is identity. The static helpers stand alone: decodeDataUrl turns a base64 image data
 * URL into an in-memory stream, defaultBackoff builds a backoff configuration, and getRetryAction
 * picks a retry action. The instance methods retryCountFor and getRetryDelay derive retry counts
 * and delays from an error code or a wrapped IOException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Random;

public class ImageKind implements ResourceDecoder2, BitmapPool, ContextKey, ResourceTarget, Decompressor, Compressor, BitmapTransform, ImageCodec {
    public static final ImageKind kindOne = new ImageKind((byte) 1);
    public static final ImageKind kindTwo = new ImageKind((byte) 2);
    public static final ImageKind kindThree = new ImageKind((byte) 3);
    public static final ImageKind kindFour = new ImageKind((byte) 4);
    public static final ImageKind kindFive = new ImageKind((byte) 5);
    public static final ImageKind kindSix = new ImageKind((byte) 6);
    public static final ImageKind kindSeven = new ImageKind((byte) 7);
    /**
     * Only readFromBuffer and toString read this; every other instance method behaves the same for
     * each kind.
     */
    public final byte kind;

    public ImageKind(byte kind) {
        this.kind = kind;
    }

    @Override
    public Class getResourceClass() {
        return InputStream.class;
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        // Recycles the bitmap at once instead of keeping it for reuse, so callers must not touch
        // it afterwards.
        bitmap.recycle();
    }

    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public String getMessageEncoding() {
        return "identity";
    }

    @Override
    public Object wrapBytes(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public InputStream decompress(StreamSource source) {
        return source;
    }

    @Override
    public ModelLoader getCompressor(DecodeOptions options) {
        return new StreamFileLoaderFactory((byte) 1);
    }

    @Override
    public OutputStream compress(ChunkedOutputStream compressedOut) {
        return compressedOut;
    }

    @Override
    public void onStop() {}

    @Override
    public void onResourceReady(ResourceTarget resource, Bitmap bitmap) {}

    @Override
    public void setLevel(int level) {}

    @Override
    public void reset() {}


    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // Each rejected input goes to Logger2.throwIllegalArgument with a message; the return null
        // after it is the result only if that call returns.
        if (!dataUrl.startsWith("data:image")) {
            Logger2.throwIllegalArgument("Not a valid image data URL.");
            return null;
        }
        // Finds the first comma (char 44). The header is everything before it and the base64
        // payload is everything after it.
        int commaIndex = dataUrl.indexOf(44);
        if (commaIndex == -1) {
            Logger2.throwIllegalArgument("Missing comma in data URL.");
            return null;
        }
        String header = dataUrl.substring(0, commaIndex);
        // For example "data:image/png;base64,iVBO" passes, but "data:image/png,iVBO" fails because
        // its header lacks ";base64".
        if (!header.endsWith(";base64")) {
            Logger2.throwIllegalArgument("Not a base64 image data URL.");
            return null;
        }
        byte[] data = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
        return new ByteArrayInputStream(data);
    }


    @Override
    public int readFromBuffer(FieldWriter fieldMessage, int messageLength, Object ref, int targetPos) {
        byte kind = this.kind;
        int result = 0;
        // Kind 15 expects ref to be Void and returns the result of writeNothing. Every other kind
        // treats ref as a ByteBuffer and returns 0.
        switch (kind) {
            case 15:
                Void nothing = (Void) ref;
                result = fieldMessage.writeNothing();
                break;
            default:
                ByteBuffer buffer = (ByteBuffer) ref;
                int limit = buffer.limit();
                // Narrows the limit so that only messageLength bytes from the current position are
                // written, then restores the caller's limit. For example, position 10 and length 5
                // give a limit of 15.
                buffer.limit(buffer.position() + messageLength);
                fieldMessage.writeBuffer(buffer);
                buffer.limit(limit);
        }

        return result;

    }

    public int retryCountFor(int error) {
        // Error 7 gets 6 retries; every other value gets 3.
        return error == 7 ? 6 : 3;
    }

    public long getRetryDelay(GrowableBuffer exception) {
        // Walks the whole cause chain, so a matching exception nested at any depth returns
        // Long.MIN_VALUE + 1 as a sentinel instead of a delay.
        for (Throwable cause = (IOException) exception.data; cause != null; cause = cause.getCause()) {
            if (cause instanceof ParserException || cause instanceof FileNotFoundException || cause instanceof HttpDataSource.CleartextNotPermittedException || cause instanceof Loader.UnexpectedLoaderException || cause instanceof DataSourceException && ((DataSourceException) cause).reason == 2008) {
                return -9223372036854775807L;
            }
        }

        // The delay grows by 1000 for each unit of size above 1 and is capped at 5000. Size 1
        // gives 0, size 3 gives 2000, and size 8 gives 7000, which is capped to 5000.
        return Math.min((exception.size - 1) * 1000, 5000);
    }


    @Override
    public String toString() {
        byte kind = this.kind;
        switch (kind) {
            case 4:
                return "NoDeclaredBrand";
            default:
                return super.toString();
        }
    }

    public static BackoffConfig defaultBackoff() {
        BackoffConfig backoff = new BackoffConfig();
        backoff.random = new Random();
        // maxDelay is 120 times minDelay. Each call builds a new config with its own Random.
        backoff.maxDelay = 120000000000L;
        backoff.multiplier = 1.6D;
        backoff.jitter = 0.2D;
        backoff.minDelay = 1000000000L;
        return backoff;
    }

    public static SmallRange getRetryAction(RetryPolicy retryPolicy, GrowableBuffer info) {
        IOException error = (IOException) info.data;
        if (error instanceof HttpDataSource.InvalidResponseCodeException) {
            int errorCode = ((HttpDataSource.InvalidResponseCodeException) error).responseCode;
            // Only these six HTTP status codes can yield an action. Other codes and non-HTTP
            // errors fall through to null.
            if (errorCode == 403 || errorCode == 404 || errorCode == 410 || errorCode == 416 || errorCode == 500 || errorCode == 503) {
                // shortFirst sets the order of the options: type 2 with 60000 or type 1 with
                // 300000. The second option is used only when canRetry rejects the first, and null
                // results when canRetry rejects both.
                if (!retryPolicy.shortFirst) {
                    if (retryPolicy.canRetry(1)) {
                        return new SmallRange(1, 300000L);
                    }

                    if (retryPolicy.canRetry(2)) {
                        return new SmallRange(2, 60000L);
                    }
                } else {
                    if (retryPolicy.canRetry(2)) {
                        return new SmallRange(2, 60000L);
                    }

                    if (retryPolicy.canRetry(1)) {
                        return new SmallRange(1, 300000L);
                    }
                }
            }
        }

        return null;
    }

}
