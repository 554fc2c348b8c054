/*
 * Supplies a fresh, empty ArrayList with initial capacity two on each get call, through one shared
 * instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Serializable, Supplier2 {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    @Override // unnamed.Supplier2
    public Object get() {
        return new ArrayList(2);
    }
}
