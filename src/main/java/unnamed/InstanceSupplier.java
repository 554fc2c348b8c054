/*
 * Supplier holding one fixed value: get returns it, and equals, hashCode and toString all derive
 * from that value alone.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Supplier2, Serializable {
    public final Object value;

    @Override
    public final Object get(){
        return this.value;
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + this.value + ')';
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array accepts null, so a null value gives 31.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof InstanceSupplier) {
            if (EqualityUtils.areEqual(this.value, ((InstanceSupplier) other).value)) {
                return true;
            }
        }

        return false;
    }

    public InstanceSupplier(Object value) {
        this.value = value;
    }

}
