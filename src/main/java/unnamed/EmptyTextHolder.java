/*
 * Holds one shared tx1 instance built from two STRING value types and empty text.
 */
package unnamed;

public abstract class EmptyTextHolder {
    public static final tx1 EMPTY = new tx1(ValueTypes.STRING, ValueTypes.STRING, "");
}
