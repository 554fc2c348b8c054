package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ReadConsistency extends GeneratedMessageLite implements ProtoMessageOwner {

    public static final int READ_TIME_FIELD_NUMBER = 2;
    private static final ReadConsistency DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private Object consistencySelector_;
    private int consistencySelectorCase_;

    static {
        DEFAULT_INSTANCE = new ReadConsistency();
        GeneratedMessageLite.registerDefaultInstance(ReadConsistency.class, DEFAULT_INSTANCE);
    }

    public ReadConsistency() {
        this.consistencySelectorCase_ = 0;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg, Object arg2) {
        return switch (methodToInvoke.ordinal()) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                Object[] objects = {"consistencySelector_", "consistencySelectorCase_", com.google.protobuf.n.class};
                yield GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0001\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002<\u0000", objects);
            }
            case 3 -> new ReadConsistency();
            case 4 -> new ProtoMessageWrapper(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ReadConsistency.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoByteStringWrapper(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> {
                Mutability.throwUnsupported();
                yield null;
            }
        };
    }
}
