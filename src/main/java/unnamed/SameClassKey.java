package unnamed;

/**
 * Equal only to another SameClassKey that OptionsKey's equals also accepts; hashes by the options
 * field alone.
 */
public final class SameClassKey extends OptionsKey {
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SameClassKey) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode();
    }
}
