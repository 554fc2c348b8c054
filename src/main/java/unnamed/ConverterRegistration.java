/*
 * Holds, in final fields, a key class and a value class together with the k43 converter for them.
 */
package unnamed;

public final class ConverterRegistration {
    public final Class keyClass;
    public final Class valueClass;
    public final k43 converter;

    public ConverterRegistration(Class keyClass, Class valueClass, k43 converter) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
