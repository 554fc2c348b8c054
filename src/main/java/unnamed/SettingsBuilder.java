/*
 * Builder for a SettingsMessage whose setters each call copyOnWrite() before writing to the
 * wrapped instance. setPrimary and setSecondary first build the given SettingItemBuilder into a
 * SettingItem, and clearItems empties the items through the same path.
 */
package unnamed;

public final class SettingsBuilder extends ProtoBuilder implements ProtoMessageOwner {
    public final void setPrimary(SettingItemBuilder value) {
        copyOnWrite();
        ((SettingsMessage) this.instance).setPrimary((SettingItem) value.build());
    }

    public final void setLabel(String value) {
        copyOnWrite();
        ((SettingsMessage) this.instance).setLabel(value);
    }

    public final void setExtra(SettingExtra value) {
        copyOnWrite();
        ((SettingsMessage) this.instance).setExtra(value);
    }

    public final void setSecondary(SettingItemBuilder value) {
        copyOnWrite();
        ((SettingsMessage) this.instance).setSecondary((SettingItem) value.build());
    }

    public final void clearItems() {
        copyOnWrite();
        ((SettingsMessage) this.instance).clearItems();
    }

    public SettingsBuilder(com.google.protobuf.g registry) {
        super(registry);
    }
}
