package unnamed;

/**
 * How the video fills the screen. The ordinals are saved per channel, so the order stays.
 */
public enum ZoomMode {
    FIT,
    FILL,
    STRETCH
}
