/*
 * Immutable name and int value pair.
 */
package unnamed;

public final class NamedIntEntry implements StateSerializable {
    public static final String FIELD_NAME;
    public static final String FIELD_VALUE;
    public final String name;
    public final int value;

    static {
        int sdk = Time.SDK_LEVEL;
        // Base-36 renderings of 0 and 1 give the field keys "0" and "1".
        FIELD_NAME = Integer.toString(0, 36);
        FIELD_VALUE = Integer.toString(1, 36);
    }

    public NamedIntEntry(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
