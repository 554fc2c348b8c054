/*
 * Wraps a string so that it compares, hashes and prints exactly as that string does; the
 * constructor's getClass call rejects null at the start.
 */
package unnamed;

public final class TextValue {
    public final String value;

    public TextValue(String str) {
        str.getClass();
        this.value = str;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof TextValue) && EqualityUtils.areEqual(this.value, ((TextValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
