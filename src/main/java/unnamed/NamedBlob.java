/*
 * Pairs a name with a byte array, storing both as given, uncopied.
 */
package unnamed;

public final class NamedBlob {

    public final String name;

    public final byte[] data;

    public NamedBlob(String str, byte[] bytes) {
        this.name = str;
        this.data = bytes;
    }
}
