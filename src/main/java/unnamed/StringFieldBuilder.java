/*
 * Protobuf builder for StringFieldMessage; setLabel calls copyOnWrite before writing the string
 * into the message's value.
 */
package unnamed;

public final class StringFieldBuilder extends ProtoBuilder implements ProtoMessageOwner {
    public StringFieldBuilder(com.google.protobuf.g defaultInstance) {
        super(defaultInstance);
    }

    public final void setLabel(String str) {
        copyOnWrite();
        ((StringFieldMessage) this.instance).setValue(str);
    }
}
