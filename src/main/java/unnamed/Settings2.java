/*
 * Immutable holder that copies time, source and extra values from a SettingsBuilder; DEFAULT comes
 * from a fresh builder.
 */
package unnamed;

public final class Settings2 {
    public static final Settings2 DEFAULT = new SettingsBuilder().build();
    public final long timeUs;
    public final SourceData source;
    public final Object extra;

    public Settings2(SettingsBuilder builder) {
        this.timeUs = builder.timeUs;
        // A source of any other type throws ClassCastException here.
        this.source = (SourceData) builder.source;
        this.extra = builder.extra;
    }

}
