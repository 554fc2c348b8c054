/*
 * Holds a fixed reference to a callback dispatcher, set at construction.
 */
package unnamed;

public final class OwnerHolder {
    public final CallbackDispatcher2 owner;

    public OwnerHolder(CallbackDispatcher2 owner) {
        this.owner = owner;
    }
}
