/*
 * Shared default registry holding a mutable count and an EntryStore.
 */
package unnamed;

public final class Registry {

    public static final Registry DEFAULT = new Registry();
    public int count;
    public final EntryStore entries = new EntryStore();
}
