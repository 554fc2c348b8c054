/*
 * n32 implementation whose behaviour depends on variant. Variant 0 accepts every class that
 * extends com.google.protobuf.g: b reports support, and a builds the message info from the class's
 * default instance. For other classes, or when building fails, a logs and returns null. Other
 * variants report no support and throw IllegalStateException from a.
 */
package unnamed;

public final class l51 implements n32 {
    /**
     * Shared variant 0 instance.
     */
    public static final l51 DEFAULT_INSTANCE = new l51((byte) 0);
    public final byte variant;

    public l51(byte variant) {
        this.variant = variant;
    }

    @Override
    public final sy2 a(Class cls) {
        switch (this.variant) {
            case 0:
                if (!com.google.protobuf.g.class.isAssignableFrom(cls)) {
                    Logger2.k("Unsupported message type: ".concat(cls.getName()));
                    return null;
                }
                try {
                    // Any exception while building is logged and turns into null.
                    return (sy2) com.google.protobuf.g.getDefaultInstance(cls.asSubclass(com.google.protobuf.g.class))
                            .buildMessageInfo();
                } catch (Exception e) {
                    Logger2.h("Unable to get message info for ".concat(cls.getName()), e);
                    return null;
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean b(Class cls) {
        switch (this.variant) {
            case 0:
                return com.google.protobuf.g.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
