/*
 * Key with value equality over name, type and config, for use in hash maps. equals calls
 * name.equals and type.equals directly, so both must be non-null on the receiver. hashCode hashes
 * name, type, a constant null and config.
 */
package unnamed;

import java.util.Arrays;

public final class LookupKey {
    public String name;
    public fe type;
    public nc1 config;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LookupKey)) {
            return false;
        }
        LookupKey other = (LookupKey) obj;
        if (this.name.equals(other.name) && this.type.equals(other.type) && c71.g((Object) null, (Object) null) && c71.g(this.config, other.config)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {this.name, this.type, null, this.config});
    }
}
