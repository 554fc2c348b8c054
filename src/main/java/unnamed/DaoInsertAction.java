package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Room's insert bodies of VideoQueryBuilder: kind 0 writes a CollectionRecord, kind 1 a list of
 * VideoRecords, kind 2 one VideoRecord (rows with the same key are replaced).
 */
public final class DaoInsertAction implements Function1<SQLiteConnection, Unit> {
    public final VideoQueryBuilder dao;
    public final Object value;
    public final int kind;

    public DaoInsertAction(VideoQueryBuilder dao, Object value, int kind) {
        this.dao = dao;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SQLiteConnection connection) {
        if (kind == 0) {
            dao.collectionStore.insert(connection, value);
        } else if (kind == 1) {
            dao.videoStore.insert(connection, (Iterable<?>) value);
        } else {
            dao.videoStore.insert(connection, value);
        }
        return Unit.INSTANCE;
    }
}
