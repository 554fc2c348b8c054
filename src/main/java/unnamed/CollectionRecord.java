package unnamed;

/**
 * A row of tbl_collection: the JSON list of video ids stored under a collection key.
 */
public final class CollectionRecord {
    public final String key;
    public final String json;

    public CollectionRecord(String key, String json) {
        this.key = key;
        this.json = json;
    }
}
