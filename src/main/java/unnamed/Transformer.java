/*
 * Single-method contract that maps an h43 value, given a bf2 argument, to an h43.
 */
package unnamed;

public interface Transformer {
    h43 transform(h43 value, bf2 argument);
}
