/*
 * Mutates a wrapped ConfigMessage through setters that each call copyOnWrite first; setSettings
 * stores the built message of the given SettingsBuilder, not the builder itself.
 */
package unnamed;

public final class ConfigBuilder extends ProtoBuilder implements ProtoMessageOwner {
    public ConfigBuilder(com.google.protobuf.g message) {
        super(message);
    }

    public final void setName(String str) {
        copyOnWrite();
        ((ConfigMessage) this.instance).setName(str);
    }

    public final void setSettings(SettingsBuilder settingsBuilder) {
        copyOnWrite();
        ((ConfigMessage) this.instance).setSettings((SettingsMessage) settingsBuilder.build());
    }
}
