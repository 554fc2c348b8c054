package unnamed;

/** A tbl_downloaded row: a downloaded video of one user, stored as JSON. */
public final class DownloadedEntity {
    public final long id;
    public final int userId;
    public final String json;

    public DownloadedEntity(long id, int userId, String json) {
        this.id = id;
        this.userId = userId;
        this.json = json;
    }
}
