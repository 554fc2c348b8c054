/*
 * A single shared AbstractSingleton subclass instance, held in INSTANCE.
 */
package unnamed;

public final class Sentinel extends AbstractSingleton {
    public static final Sentinel INSTANCE = new Sentinel();
}
