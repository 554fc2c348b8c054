/*
 * Creates the singleton and reads DEFAULT_BUFFER once through AppInfo.getLongProperty, passing 64,
 * 1, 2147483646 and the channel buffer property name.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE;
    public static final int DEFAULT_BUFFER;

    static {
        ChannelDefaults defaults = new ChannelDefaults();
        INSTANCE = defaults;
        DEFAULT_BUFFER = (int) AppInfo.getLongProperty(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer");
    }
}
