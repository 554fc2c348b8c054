/*
 * Four kinds of track setting: audio, subtitle, speed and quality.
 */
package unnamed;

public enum TrackType {
    AUDIO,
    SUBTITLE,
    SPEED,
    QUALITY
}
