/*
 * Declares a final subclass of et3 that adds no fields or methods.
 */
package unnamed;

public final class PlaybackStateHolder
    extends et3 {

}
