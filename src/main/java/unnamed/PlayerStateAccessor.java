/*
 * Lets callers read position, duration and playing state, seek, and register a SnapshotValues
 * listener.
 */
package unnamed;

public interface PlayerStateAccessor {

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract boolean registerListener(SnapshotValues listener);

    public abstract void setPosition(long newPositionMs);
}
