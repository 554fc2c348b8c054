/*
 * Turns an address group into a hashable key made of the string forms of its socket addresses.
 * Equality and hashing both work on that sorted string array, and the hash is computed once in the
 * constructor.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Key for an address group; addresses are sorted, so their order does not matter. */
public final class AddressGroupKey {
    public final int hash;
    public final String[] addresses;

    public AddressGroupKey(AddressGroup group) {
        Checks.checkNotNull(group, "eag");
        List addrs = group.addrs;
        this.addresses = new String[addrs.size()];
        int index = 0;
        Iterator iterator = ((List<SocketAddress>)addrs).iterator();

        while(iterator.hasNext()) {
            Object address = iterator.next();
            // Addresses are compared only by their string form, so two distinct address objects
            // that print the same give equal keys.
            this.addresses[index] = ((SocketAddress) address).toString();
            ++index;
        }

        Arrays.sort(this.addresses);
        // The hash is cached because the array is never changed after construction. Duplicates are
        // kept, so [a, a, b] and [a, b] are different keys.
        this.hash = Arrays.hashCode(this.addresses);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof AddressGroupKey)) {
            return false;
        } else {
            AddressGroupKey that = (AddressGroupKey)other;
            // A differing cached hash rejects cheaply, but equal hashes still need the full array
            // comparison.
            if (this.hash != that.hash) {
                return false;
            } else if (that.addresses.length != this.addresses.length) {
                return false;
            } else {
                return Arrays.equals(that.addresses, this.addresses);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        // Shows the addresses in sorted order, not in the group's order.
        return Arrays.toString(this.addresses);
    }
}
