/*
 * An adapter item type that adds no fields or behavior.
 */
package unnamed;

public final class EmptyAdapterItem extends AdapterItem {
}
