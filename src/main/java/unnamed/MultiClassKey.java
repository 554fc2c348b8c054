/*
 * Key made of up to three classes, compared by value, where third may be null.
 */
package unnamed;

public final class MultiClassKey {
    /**
     * Fields are mutable; changing them while the key sits in a hash map breaks its lookup.
     */
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // first and second must be non-null; third is compared null-safely.
        return this.first.equals(multiClassKey.first) && this.second.equals(multiClassKey.second) && ViewFinder.nullSafeEquals(this.third, multiClassKey.third);
    }

    public final int hashCode() {
        // Example: hash codes 1, 2 and a null third give (2 + 1*31)*31 + 0 = 1023.
        int hash = (this.second.hashCode() + (this.first.hashCode() * 31)) * 31;
        Class cls = this.third;
        return hash + (cls != null ? cls.hashCode() : 0);
    }

    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    public MultiClassKey() {
    }
}
