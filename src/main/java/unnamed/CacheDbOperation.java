/*
 * Gathers many unrelated one-argument operations behind one Function1, with the operation byte
 * given at construction choosing the branch. Seven of the sixteen branches take a SQLite
 * connection, prepare one statement, run it and close it: six wipe a whole table and one reads the
 * stored token. The rest adapt values, such as picking a dispatcher out of a coroutine element,
 * turning an address into text, stepping a query once or collecting ids into a set. The caller
 * must pass the type that the chosen branch casts to, or a ClassCastException follows.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.net.InetAddress;

import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.androidtv.playback.TestPlaybackActivity;

public final class CacheDbOperation implements Function1 {
    /**
     * Values 0 to 14 each have their own case, and any other value reads the token.
     */
    public final byte operation;

    public CacheDbOperation(byte b) {
        this.operation = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                SqliteStatement sqliteStatement = (SqliteStatement) obj;
                sqliteStatement.getClass();
                // The statement has no WHERE clause, so one step removes every row of the table,
                // and the branch returns Unit, not a count.
                PreparedQuery query = sqliteStatement.prepare("delete from tbl_cache");
                // close runs on both the normal and the throwing path, and a failure from step is
                // rethrown after the statement is closed.
                try {
                    query.step();
                    query.close();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                } catch (Throwable th) {
                    query.close();
                    throw th;
                }
            case 1:
                SqliteStatement sqliteStatement2 = (SqliteStatement) obj;
                sqliteStatement2.getClass();
                PreparedQuery query2 = sqliteStatement2.prepare("delete from tbl_collection");
                try {
                    query2.step();
                    query2.close();
                    Unit unit2 = Unit.INSTANCE;
                    return unit2;
                } catch (Throwable th2) {
                    query2.close();
                    throw th2;
                }
            case 2:
                CoroutineElement coroutineElement = (CoroutineElement) obj;
                // The element itself comes back only when it is a dispatcher, and null comes back
                // for any other kind of context element.
                if (coroutineElement instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) coroutineElement;
                }
                return null;
            case 3:
                InetAddress inetAddress = (InetAddress) obj;
                inetAddress.getClass();
                // getHostAddress gives the numeric text form of the address, and both getClass
                // calls serve as null checks on the argument and the result.
                String hostAddress = inetAddress.getHostAddress();
                hostAddress.getClass();
                return hostAddress;
            case 4:
                String str = (String) obj;
                // The string is ignored and the answer is always false.
                return Boolean.FALSE;
            case 5:
                // A datastore CorruptionException is handed to a companion helper, and whatever it
                // returns is passed back unchanged.
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) obj);
            case 6:
                SqliteStatement sqliteStatement3 = (SqliteStatement) obj;
                sqliteStatement3.getClass();
                PreparedQuery query3 = sqliteStatement3.prepare("delete from tbl_module");
                try {
                    query3.step();
                    query3.close();
                    Unit unit3 = Unit.INSTANCE;
                    return unit3;
                } catch (Throwable th3) {
                    query3.close();
                    throw th3;
                }
            case 7:
                ((Boolean) obj).getClass();
                // The argument is only null-checked, and nothing else happens.
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj).getClass();
                int i = PromotionsActivity.DEFAULT_VALUE;
                return Unit.INSTANCE;
            case 9:
                SqliteStatement sqliteStatement4 = (SqliteStatement) obj;
                sqliteStatement4.getClass();
                PreparedQuery query4 = sqliteStatement4.prepare("delete from tbl_category");
                try {
                    query4.step();
                    query4.close();
                    Unit unit4 = Unit.INSTANCE;
                    return unit4;
                } catch (Throwable th4) {
                    query4.close();
                    throw th4;
                }
            case 10:
                SqliteStatement sqliteStatement5 = (SqliteStatement) obj;
                sqliteStatement5.getClass();
                PreparedQuery query5 = sqliteStatement5.prepare("delete from tbl_search");
                try {
                    query5.step();
                    query5.close();
                    Unit unit5 = Unit.INSTANCE;
                    return unit5;
                } catch (Throwable th5) {
                    query5.close();
                    throw th5;
                }
            case 11:
                PlaybackOption playbackOption = (PlaybackOption) obj;
                int i2 = TestPlaybackActivity.DEFAULT_FLAGS;
                // Maps a playback option to its value field.
                return playbackOption.value;
            case 12:
                PreparedQuery rowQuery = (PreparedQuery) obj;
                rowQuery.getClass();
                // One step advances the cursor: true means a row is now current, and false means
                // the results are used up.
                return Boolean.valueOf(rowQuery.step());
            case 13:
                PreparedQuery idQuery = (PreparedQuery) obj;
                idQuery.getClass();
                SetBuilder setBuilder = new SetBuilder();
                // Reads column 0 of every remaining row and narrows each long to int, so
                // 4294967297L becomes 1. The set drops duplicates, and no rows give an empty set.
                while (idQuery.step()) {
                    setBuilder.add(Integer.valueOf((int) idQuery.getLong(0)));
                }
                return Assertions.build(setBuilder);
            case 14:
                SqliteStatement sqliteStatement6 = (SqliteStatement) obj;
                sqliteStatement6.getClass();
                PreparedQuery query6 = sqliteStatement6.prepare("delete from tbl_token");
                try {
                    query6.step();
                    query6.close();
                    Unit unit6 = Unit.INSTANCE;
                    return unit6;
                } catch (Throwable th6) {
                    query6.close();
                    throw th6;
                }
            default:
                SqliteStatement sqliteStatement7 = (SqliteStatement) obj;
                sqliteStatement7.getClass();
                // Reads the token text for the fixed row id 0, and bind index 1 is the first
                // placeholder because SQLite numbers them from 1.
                PreparedQuery query7 = sqliteStatement7.prepare("select toke_jwt from tbl_token where token_id = ?");
                try {
                    query7.bindLong(1, 0L);
                    // Null comes back both when no row matches and when the column holds SQL NULL;
                    // otherwise the result is the text of column 0.
                    return query7.step() && !query7.isNull(0) ? query7.getText(0) : null;
                } finally {
                    query7.close();
                }
        }
    }
}
