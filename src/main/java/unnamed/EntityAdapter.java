package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's insert adapters of VideoQueryBuilder: kind 0 writes a VideoRecord to tbl_videos, any other
 * kind a CollectionRecord to tbl_collection. A row with the same key is replaced.
 */
public final class EntityAdapter extends EntityInsertAdapter<Object> {
    public final byte kind;

    public EntityAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0
                ? "INSERT OR REPLACE INTO `tbl_videos` (`video_id`,`collection_id`,`video_slug`,`video_body`) VALUES (?,?,?,?)"
                : "INSERT OR REPLACE INTO `tbl_collection` (`collection_key`,`collection_videos`) VALUES (?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (kind == 0) {
            VideoRecord video = (VideoRecord) entity;
            statement.bindLong(1, video.videoId);
            statement.bindLong(2, video.blockNumber);
            statement.bindText(3, video.slug);
            statement.bindText(4, video.json);
        } else {
            CollectionRecord collection = (CollectionRecord) entity;
            statement.bindText(1, collection.key);
            statement.bindText(2, collection.json);
        }
    }
}
