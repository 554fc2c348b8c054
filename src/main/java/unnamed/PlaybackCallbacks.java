/*
 * Playback contract covering listener setup, start, stop and release, plus a shared logger.
 */
package unnamed;

public interface PlaybackCallbacks {
    public static final Logger3 log = new Logger3((byte) 5);

    void setListener(PlaybackListener listener);

    void start();

    void stop();

    void release();
}
