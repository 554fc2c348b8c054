package unnamed;

/**
 * A row of tbl_videos: a video's JSON, stored once per collection (blockNumber is collection_id).
 */
public final class VideoRecord {
    public final String slug;
    public final String json;
    public final int blockNumber;
    public final long videoId;

    public VideoRecord(String slug, String json, int blockNumber, long videoId) {
        this.slug = slug;
        this.json = json;
        this.blockNumber = blockNumber;
        this.videoId = videoId;
    }
}
