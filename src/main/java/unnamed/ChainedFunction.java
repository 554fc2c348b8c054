/*
 * Transformer that delegates every apply call to its ScreenSizeCalculator's function field, cast
 * to Transformer and read at call time, so replacing that field changes later results.
 */
package unnamed;

public final class ChainedFunction implements Transformer {
    public final ScreenSizeCalculator holder;
    public final Object value;

    public ChainedFunction(ScreenSizeCalculator screenSizeCalculator, Object obj) {
        this.holder = screenSizeCalculator;
        this.value = obj;
    }

    @Override // unnamed.Transformer
    public final Object apply(Object p0) {
        return ((Transformer) this.holder.function).apply(p0);
    }
}
