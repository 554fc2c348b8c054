/*
 * Builder for a StringSetting message with name and value setters, each calling copyOnWrite()
 * before writing to the wrapped instance.
 */
package unnamed;

public final class StringSettingsBuilder extends ProtoBuilder implements ProtoMessageOwner {
    public final void setName(String value) {
        copyOnWrite();
        ((StringSetting) this.instance).setName(value);
    }

    public final void setValue(String value) {
        copyOnWrite();
        ((StringSetting) this.instance).setValue(value);
    }

    public StringSettingsBuilder(com.google.protobuf.g registry) {
        super(registry);
    }
}
