/*
 * Converts a value within a continuation, and unwraps wrapped values.
 */
package unnamed;

public interface Converter {
    Object convert(Continuation2 continuation, Object value);

    Object unwrap(Object value);
}
