/*
 * Lookup of elements by membership and by position.
 */
package unnamed;

public interface ElementLookup {
    boolean contains(Object data);

    int indexOf(Object element);
}
