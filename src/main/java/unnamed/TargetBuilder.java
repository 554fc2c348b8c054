/*
 * Builder for a TargetProto. Every setter first calls copyOnWrite and then sets one field on the
 * instance, and the constructor only passes its argument on to ProtoBuilder. Callers chain setters
 * such as target id, query, resume token and read time on one builder.
 */
package unnamed;

public final class TargetBuilder extends ProtoBuilder implements ProtoMessageOwner {
    public final void setDocuments2(SettingsMessage value) {
        copyOnWrite();
        ((TargetProto)instance).setDocuments(value);
    }

    /**
     * The wrapper is built at the time of this call, and the built value is stored, cast to the
     * protobuf type the setter expects.
     */
    public final void setDocumentsBuilder(WrapperBuilder value) {
        copyOnWrite();
        ((TargetProto)instance).setWrappedValue((com.google.protobuf.h)value.build());
    }

    public final void setQuery2(QueryTargetProto value) {
        copyOnWrite();
        ((TargetProto)instance).setQuery(value);
    }

    public final void setReadTime2(com.google.protobuf.n value) {
        copyOnWrite();
        ((TargetProto)instance).setReadTime(value);
    }

    public final void setResumeToken2(ByteSequence value) {
        copyOnWrite();
        ((TargetProto)instance).setResumeToken(value);
    }

    public final void setTargetId2(int value) {
        copyOnWrite();
        ((TargetProto)instance).setTargetId(value);
    }

    public TargetBuilder(com.google.protobuf.g builder) {
        super(builder);
    }
}
