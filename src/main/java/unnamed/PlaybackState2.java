/*
 * A mutable holder of playback fields with no behaviour of its own. It keeps index, type, timing
 * values, the current format, track list and selected track, cached and queued buffers, and flags.
 */
package unnamed;

public final class PlaybackState2 {

	public int index;
	public int type;
	public long startTimeUs;
	public long endTimeUs;
	public long position;
	public long durationUs;

	public androidx.media3.common.b format;
	public boolean keyFrame;

	public TrackInfo[] tracks;
	public int currentTrack;
	public BufferChunk cachedBuffer;
	public BufferChunk queuedBuffer;
	public boolean finished;
	public int count;

	public PlaybackState2() {}
}
