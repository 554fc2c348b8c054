/*
 * Base for option holders whose identity is their options value: equals and hashCode both go
 * through options only, so instances of two different subclasses with equal options compare equal.
 */
package unnamed;

import java.util.Objects;

public abstract class CloneableOptions implements Cloneable {
    public Options options = AlwaysFalseFilter.defaultOptions;

    @Override
    public final CloneableOptions clone() {
        try {
            return (CloneableOptions) super.clone();
        } catch (CloneNotSupportedException ex) {
            ErrorReporter.report(ex);
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CloneableOptions) {
            return this.options.equals(((CloneableOptions) obj).options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(options);
    }
}
