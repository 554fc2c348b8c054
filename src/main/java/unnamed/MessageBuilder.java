/*
 * Protobuf-style builder for a settings message: setValue copies the instance on write, then sets
 * the value on it.
 */
package unnamed;

public final class MessageBuilder extends ProtoBuilder implements ProtoMessageOwner {
    public MessageBuilder(com.google.protobuf.g defaultInstance) {
        super(defaultInstance);
    }
    public final void setValue(String value) {
        copyOnWrite();
        ((SettingsMessage) this.instance).setValue(value);
    }
}
