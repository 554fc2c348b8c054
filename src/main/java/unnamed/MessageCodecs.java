/*
 * Builds, once when the class loads, map-entry metadata for string keys and message values, with
 * ValueMessage's default instance as the default value.
 */
package unnamed;

public abstract class MessageCodecs {
    public static final MapEntryMetadata codec;

    static {
        WireFieldType keyType = WireFieldType.STRING;
        WireFieldType valueType = WireFieldType.MESSAGE;
        ValueMessage defaultValue = ValueMessage.getDefaultInstance();
        codec = new MapEntryMetadata(keyType, valueType, defaultValue);
    }
}
