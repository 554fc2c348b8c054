/*
 * Immutable holder wrapping a single SeriesDao reference.
 */
package unnamed;

public final class ValueHolder2
{
    public final SeriesDao data;
    
    public ValueHolder2(SeriesDao data) {
        this.data = data;
    }
}
