/*
 * Builder for a settings message in which each setter first calls copyOnWrite and then forwards
 * its value to the wrapped instance. putAllSettings merges the given map into the settings map,
 * and keys already present take the new values.
 */
package unnamed;

import java.util.Map;

public final class SettingsBuilder2 extends BuilderBase implements MessageOrBuilder {
    public final void putAllSettings(Map map) {
        copyOnWrite();
        ((SettingsMessage) instance).getMutableSettingsMap().putAll(map);
    }

    public final void setConfig(ConfigMessage config) {
        copyOnWrite();
        ((SettingsMessage) instance).setConfig(config);
    }

    public final void setToken(String str) {
        copyOnWrite();
        ((SettingsMessage) instance).setToken(str);
    }

    public final void setLimit(int i) {
        copyOnWrite();
        ((SettingsMessage) instance).setLimit(i);
    }

    public SettingsBuilder2(com.google.protobuf.g defaultInstance) {
        super(defaultInstance);
    }
}
