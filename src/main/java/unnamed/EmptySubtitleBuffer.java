/*
 * A SubtitleBuffer subclass that declares no members of its own.
 */
package unnamed;

public final class EmptySubtitleBuffer extends SubtitleBuffer {
}
