/*
 * Supplies a raw Set through its single get method.
 */
package unnamed;

import java.util.Set;

public interface SetSupplier {
    Set get();
}
