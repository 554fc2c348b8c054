/*
 * Wraps a key together with mutable flags and a state holder. Equality and hash come from the key
 * alone, so two holders with equal keys match in hash-based collections whatever their state. A
 * null key makes equals and hashCode throw.
 */
package unnamed;

public final class KeyHolder {
    public boolean dirty;
    public final Object key;
    public ValueHolder3 state = new ValueHolder3((byte) 4);
    public boolean hasPending;

    public KeyHolder(Object key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && KeyHolder.class == o.getClass()) {
            return this.key.equals(((KeyHolder) o).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
