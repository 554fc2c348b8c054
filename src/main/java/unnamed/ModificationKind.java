/*
 * Three kinds of change: none, an addition or a removal.
 */
package unnamed;

public enum ModificationKind {
    NO_OP, ADD, REMOVE
}
