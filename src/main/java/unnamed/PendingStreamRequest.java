/*
 * Client stream that buffers one whole request payload and sends it in a single call on close.
 * writePayload reads the payload into memory and reports its size to the attribute listeners.
 * close then passes the method and bytes to the channel's transport and drops them. Calls to set
 * compression, flush or request data are accepted and have no effect.
 */
package unnamed;

import java.io.IOException;

public final class PendingStreamRequest implements ClientStream {
    public static final ApiResponseHandler DEFAULT_HANDLER = new ApiResponseHandler((byte) 18);
    public Object method;
    public boolean closed;
    public Object channel;
    public Object message;
    public Object attributes;

    /**
     * The fields have no declared types; build and close cast them to the types they need.
     */
    public PendingStreamRequest(Extractor extractor, androidx.media3.common.b attributes, Dimension dimension, CodecRegistry codecRegistry, boolean closed) {
        this.method = extractor;
        this.attributes = attributes;
        this.message = dimension;
        this.channel = codecRegistry;
        this.closed = closed;
    }

    public CallSpec build() {
        return new CallSpec((CallKind) this.message, (String) this.channel, (PayloadCodec) this.method, (PayloadCodec) this.attributes, this.closed);
    }

    @Override
    public ClientStream setCompressed(boolean z) {
        return this;
    }

    @Override
    public ClientStream setCompressor(ResourceDecoder2 resourceDecoder2) {
        return this;
    }

    @Override
    public void close() {
        this.closed = true;
        // close needs writePayload to have stored the bytes first, and an IOException in
        // writePayload leaves message null.
        Checks.checkState(this.message != null, "Lack of request message. GET request is only supported for unary requests");
        ((Channel2) this.channel).transport.startCall((MethodDescriptor) this.method, (byte[]) this.message);
        this.message = null;
        this.method = null;
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean isClosed() {
        return this.closed;
    }

    @Override
    public void request(int i) {
    }

    @Override
    public void writePayload(ProtoInputStream protoInputStream) {
        ApiErrorUtils[] listeners = ((StreamAttributes) this.attributes).listeners;
        // Only one payload may be written per request.
        Checks.checkState(this.message == null, "writePayload should not be called multiple times");
        try {
            this.message = ByteStreamUtil.readAll(protoInputStream);
        } catch (IOException e) {
            ErrorReporter.handle(e);
            return;
        }
        for (ApiErrorUtils listener : listeners) {
            listener.onStart(0);
        }
        // Every listener sees the same byte count for message, payload and wire size; a 42-byte
        // payload gives onMessage(42, 0, 42).
        int i = 0;
        long length = ((byte[]) this.message).length;
        long length2 = ((byte[]) this.message).length;
        for (ApiErrorUtils listener2 : listeners) {
            listener2.onMessage(length, i, length2);
        }
        long length3 = ((byte[]) this.message).length;
        for (ApiErrorUtils listener3 : listeners) {
            listener3.onPayloadSize(length3);
        }
        long length4 = ((byte[]) this.message).length;
        for (ApiErrorUtils listener4 : listeners) {
            listener4.onWireSize(length4);
        }
    }

    public PendingStreamRequest() {
    }
}
