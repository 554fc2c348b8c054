/*
 * A callback with one method that receives a MediaUtils event.
 */
package unnamed;

public interface Listener {
    void onEvent(MediaUtils event);
}
