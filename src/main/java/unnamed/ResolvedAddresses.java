/*
 * An immutable value holding a resolved address list, its attributes and a load-balancing config
 * that may be null. Equality, hash and text form cover all three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResolvedAddresses {
    public final List addresses;
    public final AttributeMap attributes;
    public final Object loadBalancingConfig;

    public ResolvedAddresses(List addresses, AttributeMap attributes, Object loadBalancingConfig) {
        Checks.checkNotNull(addresses, "addresses");
        // The list is copied and then wrapped as unmodifiable. Later changes to the caller's list
        // do not show here, and the stored list cannot be changed through this field.
        this.addresses = Collections.unmodifiableList(new ArrayList(addresses));
        Checks.checkNotNull(attributes, "attributes");
        this.attributes = attributes;
        this.loadBalancingConfig = loadBalancingConfig;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument fails the instanceof test and yields false.
        if (!(o instanceof ResolvedAddresses)) {
            return false;
        }
        ResolvedAddresses other = ((ResolvedAddresses) o);
        return ObjectEquality.equal(addresses, other.addresses) && ObjectEquality.equal(attributes, other.attributes) && ObjectEquality.equal(loadBalancingConfig, other.loadBalancingConfig);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{addresses, attributes, loadBalancingConfig});
    }

    @Override
    public final String toString() {
        final AudioManagerHolder baseStringHelper = AppUtils2.classNameOf(this);
        baseStringHelper.add(addresses, "addresses");
        baseStringHelper.add(attributes, "attributes");
        // The config appears in the text under the label loadBalancingPolicyConfig, not under the
        // field's name.
        baseStringHelper.add(loadBalancingConfig, "loadBalancingPolicyConfig");
        return baseStringHelper.toString();
    }
}
