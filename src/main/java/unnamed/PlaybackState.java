/*
 * Holds playback position, duration and peak amplitude, each starting at an extreme negative
 * value.
 */
package unnamed;

public final class PlaybackState {
    public long positionUs;
    public float peakAmplitude;
    public long durationUs;

    public PlaybackState() {
        this.positionUs = -9223372036854775807L;
        this.peakAmplitude = -3.4028235E38F;
        this.durationUs = -9223372036854775807L;
    }
}
