/*
 * Holds one protobuf g value as a payload. Loading the class runs ProtoRuntime.ensureInitialized
 * once, before any instance exists.
 */
package unnamed;

public final class ProtoByteStringWrapper implements ProtoPayload {
    public final com.google.protobuf.g bytes;

    public ProtoByteStringWrapper(com.google.protobuf.g bytes) {
        this.bytes = bytes;
    }

    static {
        ProtoRuntime.ensureInitialized();
    }
}
