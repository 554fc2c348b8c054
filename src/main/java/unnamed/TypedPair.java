/*
 * Immutable pair of a BitmapSeekMap key and a SeekMapValue.
 */
package unnamed;

public class TypedPair {
    public final BitmapSeekMap key;
    public final SeekMapValue value;

    public TypedPair(BitmapSeekMap key, SeekMapValue value) {
        this.key = key;
        this.value = value;
    }
}
