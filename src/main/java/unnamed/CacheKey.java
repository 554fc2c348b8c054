/*
 * Key that wraps a single ComponentVersion taken from a builder's b field, with equality based on
 * that value alone. DEFAULT is built from ComponentVersion.j(2, 1, 5).
 */
package unnamed;

import java.util.Objects;

public final class CacheKey {
    public static final CacheKey DEFAULT;
    public final ComponentVersion value;

    static {
        ChildFocusListener builder = new ChildFocusListener((byte) 14, false);
        builder.b = ComponentVersion.j(2, 1, 5);
        DEFAULT = new CacheKey(builder);
    }

    public CacheKey(ChildFocusListener builder) {
        value = (ComponentVersion) builder.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        return value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        // Apart from value, the array holds two nulls and five TRUE flags that are the same for
        // every instance, so only value changes the hash, which keeps it consistent with equals.
        Object[] objArray = new Object[8];
        objArray[0] = value;
        objArray[1] = null;
        objArray[2] = null;
        Boolean flag = Boolean.TRUE;
        objArray[3] = flag;
        objArray[4] = flag;
        objArray[5] = flag;
        objArray[6] = flag;
        objArray[7] = flag;
        return Objects.hash(objArray);
    }
}
