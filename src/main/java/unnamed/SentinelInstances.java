/*
 * Provides two distinct shared instances, NONE and EMPTY.
 */
package unnamed;

public final class SentinelInstances extends ExceptionUtils {

    public static final SentinelInstances NONE = new SentinelInstances();
    public static final SentinelInstances EMPTY = new SentinelInstances();
}
