/*
 * Declares no members and only adds a final subtype of BaseDispatcher.
 */
package unnamed;

public final class LegacyDispatcher extends BaseDispatcher {
}
