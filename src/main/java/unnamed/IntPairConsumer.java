/*
 * Holds two ints and, when invoked, casts its argument to DimensionReceiver and passes both to
 * onSizeChanged, first then second.
 */
package unnamed;

public final class IntPairConsumer implements ObjectConsumer
{
    public final int first;
    public final int second;

    public IntPairConsumer(int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object o)
    {
        ((DimensionReceiver)o).onSizeChanged(this.first, this.second);
    }
}
