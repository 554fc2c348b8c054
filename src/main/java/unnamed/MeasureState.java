/*
 * Plain mutable holder of a count, a limit and two status flags.
 */
package unnamed;

public final class MeasureState {
    public int count;
    public int limit;
    public boolean loaded;
    public boolean failed;
}
