/*
 * Concrete final subclass of ImplBase that declares no members of its own.
 */
package unnamed;

public final class Impl extends ImplBase {
}
