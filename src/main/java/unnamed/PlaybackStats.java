package unnamed;

/**
 * Figures the debug dialog shows for the playing stream: ids, video height, bandwidth in Mbps and
 * the buffered, seekable and total positions in ms.
 */
public final class PlaybackStats {
    public int channelId;
    public long programId;
    public int height;
    public long bandwidth;
    public long buffered;
    public long seekable;
    public long total;
}
