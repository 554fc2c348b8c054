/*
 * Immutable group of socket addresses plus attributes, built here from one address with empty
 * attributes. The constructor copies the addresses into a read-only list and caches its hash.
 * Equality compares the addresses by position and then the attributes.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquivalentAddressGroup {

  public static final Key ATTR_AUTHORITY_OVERRIDE = new Key("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");
  public final int hash;
  public final List addrs;
  public final Attributes attrs;

  public EquivalentAddressGroup(SocketAddress socketAddress) {
    Attributes attrs = Attributes.EMPTY;
    List addrs = Collections.singletonList(socketAddress);
    Checks.checkArgument(!addrs.isEmpty(), "addrs is empty");
    // Wrapping the copy as unmodifiable keeps the list, and with it the cached hash, fixed after
    // construction.
    this.addrs = Collections.unmodifiableList(new ArrayList(addrs));
    Checks.checkNotNull(attrs, "attrs");
    this.attrs = attrs;
    // The hash covers only the addresses. This stays consistent with equals, because groups that
    // are equal have equal address lists.
    this.hash = this.addrs.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EquivalentAddressGroup)) {
      return false;
    }
    EquivalentAddressGroup equivalentAddressGroup = (EquivalentAddressGroup) o;
    List<SocketAddress> otherAddrs = equivalentAddressGroup.addrs;
    List<SocketAddress> thisAddrs = this.addrs;
    if (thisAddrs.size() != otherAddrs.size()) {
      return false;
    }
    // The comparison is positional, so the same addresses in a different order make two groups
    // unequal.
    for (int i = 0; i < thisAddrs.size(); i++) {
      SocketAddress thisAddr = thisAddrs.get(i);
      SocketAddress otherAddr = otherAddrs.get(i);
      if (!thisAddr.equals(otherAddr)) {
        return false;
      }
    }
    if (!this.attrs.equals(equivalentAddressGroup.attrs)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }

  @Override
  public final String toString() {
    return "[" + this.addrs + "/" + this.attrs + "]";
  }
}
