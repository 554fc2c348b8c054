/*
 * Receives notice when the mode, speed or state changes.
 */
package unnamed;

public interface ItemChangeListener {

    public abstract void onModeChanged(int newMode);

    public abstract void onSpeedChanged(int oldSpeed, float newSpeed);

    public abstract void onStateChanged(int newState);
}
