package unnamed;

/**
 * Player contract on top of BasePlayer: attributes, a listener, media source, renderer, scale
 * mode, track selector, stream listeners, playback speed and release.
 */
public interface MediaPlayerControl extends BasePlayer {
    Attributes getAttributes();

    void setListener(PlayerListener playerListener);

    void setMediaSource(SubtitleTimeline subtitleTimeline);

    void setRenderer(Renderer renderer);

    void setScaleMode(int i);

    void setTrackSelector(Status status);

    void addListener(StreamListener streamListener);

    void release();

    void setPlaybackSpeed(int i);
}
