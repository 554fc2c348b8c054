/*
 * Single shared instance of an AbstractSingleton subtype that adds no members.
 */
package unnamed;

public final class EmptyJobHandle extends AbstractSingleton {
    public static final EmptyJobHandle INSTANCE = new EmptyJobHandle();
}
