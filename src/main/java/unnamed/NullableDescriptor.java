/*
 * Descriptor wrapper that marks a delegate descriptor as nullable. The serial name gains a
 * trailing '?', isNullable returns true, and element, annotation, kind and inline queries go
 * straight to the delegate. The set of element names is fixed at construction. It is taken from
 * the delegate when the delegate is a SetSupplier; otherwise it is collected once from the
 * delegate's element names.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements CacheKey, SetSupplier {
    public final String serialName;
    public final CacheKey delegate;
    public final Set names;

    public NullableDescriptor(CacheKey delegate) {
        super();
        // Null check: a null delegate throws before any field is set.
        delegate.getClass();
        this.delegate = delegate;
        // For example, a delegate named User becomes User?.
        this.serialName = delegate.getSerialName() + '?';
        Set declaredMethodsArray;
        if (this.delegate instanceof SetSupplier) {
            declaredMethodsArray = ((SetSupplier)this.delegate).get();
        } else {
            // Collects the names for indices 0 to count-1; repeated names become a single set
            // entry.
            HashSet set = new HashSet(this.delegate.getElementsCount());
            int i = 0;
            for (int count = delegate.getElementsCount(); i < count; i++) {
                set.add(delegate.getElementName(i));
            }
            declaredMethodsArray = (Set)set;
        }
        this.names = declaredMethodsArray;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set get() {
        return this.names;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int getElementIndex(String name) {
        // Null check on name before the lookup is handed to the delegate.
        name.getClass();
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final ExceptionUtils getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NullableDescriptor)) {
            return false;
        } else {
            // Equality depends only on the delegates, because serialName and names are both
            // derived from the delegate.
            return Intrinsics.areEqual(this.delegate, ((NullableDescriptor) other).delegate);
        }
    }

    @Override
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public final String getElementName(int index) {
        return this.delegate.getElementName(index);
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.delegate.getElementAnnotations(index);
    }

    @Override
    public final int hashCode() {
        // The hash is multiplied by 31 so the wrapper's hash differs from the delegate's; for
        // example, a delegate hash of 7 gives 217.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final CacheKey getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final String toString() {
        return this.delegate + "?";
    }
}
