package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FieldsMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final FieldsMessage DEFAULT_INSTANCE;
    public static final int FIELDS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private IndexedList fields_ = GeneratedMessageLite.emptyProtobufList();

    static {
        FieldsMessage defaultInstance = new FieldsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FieldsMessage.class, defaultInstance);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"fields_", FieldEntry.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b", objects);
            case 3:
                return new FieldsMessage();
            case 4:
                return new ProtoMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoByteStringWrapper(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                Mutability.throwUnsupported();
                return null;
        }
    }
}
