/*
 * Holds an n4 and an o4; note the constructor takes second before first.
 */
package unnamed;

public final class TypedPair2 {
    public final n4 first;
    public final o4 second;

    public TypedPair2(o4 second, n4 first) {
        this.first = first;
        this.second = second;
    }
}
