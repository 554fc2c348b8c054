/*
 * Marker interface that adds no members to hj1.
 */
package unnamed;

public interface SerializableMarker extends hj1 {
}
