/*
 * View of another multimap that passes values through transformer when they are read. Keys, size
 * and clear go straight to the delegate. get wraps the delegate's list with RangeChecks.transform,
 * using a ChainedFunction that also receives the key. Value iteration maps each delegate entry
 * through EntryValueFunction, and the asMap and values views are built from adapters over this
 * object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TransformedMultimap extends MultimapBase {
    public final MultimapBase delegate;
    public final ScreenSizeCalculator transformer;

    public TransformedMultimap(MultimapBase delegate, ScreenSizeCalculator transformer) {
        super(0);
        // getClass makes a null delegate throw NullPointerException at construction.
        delegate.getClass();
        this.delegate = delegate;
        this.transformer = transformer;
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final Map createAsMap() {
        return new MappedValueMap(delegate.asMap(),
                new CallbackAdapter(this, (byte) 13));
    }

    @Override
    public final Collection createValues() {
        return new ValuesView(this, (byte) 0);
    }

    @Override
    public final Set createKeySet() {
        return delegate.keySet();
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final Collection get(Object key) {
        // delegate.get must return a List, or the cast throws ClassCastException.
        return RangeChecks.transform((List) delegate.get(key),
                new ChainedFunction(transformer, key));
    }

    @Override
    public final Iterator valueIterator() {
        Iterator entries = delegate.entries().iterator();
        EntryValueFunction valueFunction = new EntryValueFunction(transformer);
        return new TransformingIterator(entries, valueFunction);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Removal goes through the collection returned by get, so its outcome depends on that
        // collection's remove and on value matching a transformed element.
        return get(key).remove(value);
    }
}
