/*
 * Interface that adds no members of its own to BaseListener.
 */
package unnamed;

public interface ExtendedMarker extends BaseListener {}
