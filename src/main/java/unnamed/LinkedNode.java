/*
 * Node of a circular doubly linked list.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedNode {
    public final Object value;
    public LinkedNode next;
    public LinkedNode prev;
    public ArrayList children;

    public LinkedNode(PoolableKey value) {
        // A new node forms a one-element ring, pointing to itself.
        next = this;
        prev = this;
        this.value = value;
    }

}
