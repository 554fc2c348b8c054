/*
 * Adapts one held target object to several callback interfaces, with a kind byte fixed at
 * construction choosing the behaviour. Each interface method casts the target to the one type it
 * expects, so the caller must pair the target with the method that will run: a TvPlaybackActivity
 * for dispatch, a RecordTarget for record, an AppDependencies or DbHolder for execute, and a
 * Firestore transaction or CountDownLatch for then. Only execute and then branch on kind; dispatch
 * and record ignore it, and a wrong pairing fails with ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.firestore.core.Transaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import okhttp3.EventListener;

import ua.lormelor.androidtv.playback.TvPlaybackActivity;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;

public final class DispatchAdapter implements Continuation, DbTaskCallback, Task2, TaskCallback, EventListener.Factory {
    /**
     * Picks the branch in execute and then; a value that matches no case falls to the default
     * branch of each method.
     */
    public final byte kind;
    public final Object target;

    public DispatchAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Plays the channel chosen in a grid row on the held playback activity, first switching the
     * activity's category and channel list if needed.
     */
    @Override
    public void dispatch(RowItemHolder viewHolder, Object item, Object holder) {
        TvPlaybackActivity activity = (TvPlaybackActivity)target;
        int i = TvPlaybackActivity.FLAG_NONE;
        // Throws NullPointerException for a null item before the cast.
        item.getClass();
        Channel channel = (Channel)item;
        // Choosing the channel that is already playing while playbackType is AIR does nothing, so
        // that stream is not restarted; with any other playback type the same channel is played
        // again.
        if (channel.equals(activity.currentChannel) && activity.playbackType == AirMode.AIR) return;
        ChannelCategory selected = activity.previousCategory;
        // Ids are boxed so that a null category compares as null. For example, previous id 3 and
        // current id 7 differ, so category 3 becomes current and channelList is reloaded from it.
        Long selectedId = selected != null ? Long.valueOf(selected.getId()) : null;
        ChannelCategory current = activity.currentCategory;
        // Switch the channel list only when the chosen category differs from the shown one
        if (!RuntimeChecks.areEqual(selectedId, current != null ? Long.valueOf(current.getId()) : null)) {
            ChannelCategory previous = activity.previousCategory;
            // With no previous category, the shown list stays as it is even when the ids differ.
            if (previous != null) {
                activity.currentCategory = previous;
                activity.getPlaybackViewModel();
                ChannelCategory category;
                category = activity.currentCategory;
                category.getClass();
                activity.channelList = ChannelViewModel.channelsOf(category);
            }
        }
        // backTarget is set before playChannelChecked runs, so that call already sees GRID.
        activity.backTarget = BackTarget.GRID;
        activity.playChannelChecked(channel);
    }

    /**
     * Hands the size and buffer to CommonHelpers.recordTo, writing into the sink of the
     * RecordTarget held as target.
     */
    @Override
    public void record(long fileSize, ByteStream buffer) {
        RecordTarget recordTarget = (RecordTarget)target;
        CommonHelpers.recordTo(fileSize, buffer, recordTarget.sink);
    }

    /**
     * Kind 5 clears dropped log events and stamps the metrics upload time. Every other kind
     * collects the transport contexts that still have events and schedules each one.
     */
    @Override
    public Object execute() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5: {
                AppDependencies dependencies = (AppDependencies)target;
                SqliteStore store = (SqliteStore)dependencies.store;
                SQLiteDatabase db = store.getDatabase();
                // Both statements share one transaction. If either throws, endTransaction in the
                // finally block runs without setTransactionSuccessful, and both changes are rolled
                // back.
                db.beginTransaction();

                String sql;
                try {
                    sql = "DELETE FROM log_event_dropped";
                    db.compileStatement(sql).execute();
                    // The clock value is concatenated into the SQL text, so each call compiles a
                    // new statement; with now() returning 1000, the text ends in =1000.
                    sql = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now();
                    db.compileStatement(sql).execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            default: {
                DbHolder holder = (DbHolder)target;
                String sql;
                SqliteStore store = (SqliteStore)holder.store;
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                ArrayList eventRecords;
                try {
                    // The join with events keeps only contexts that at least one event refers to.
                    // distinct removes the repeats that a context with many events would otherwise
                    // produce.
                    sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                    Cursor cursor = db.rawQuery(sql, new String[0]);
                    try {
                        eventRecords = new ArrayList();
                        while (cursor.moveToNext()){
                            DecodeOptions options = EventRecord.builder();
                            options.setBackendName(cursor.getString(1));
                            options.priority = Priority2.fromValue(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            byte[] bytes;
                            // Extras are stored as Base64 text. A null column stays null rather
                            // than becoming an empty array.
                            if (extras == null) {
                                bytes = null;
                            } else {
                                bytes = Base64.decode(extras, 0);
                            }
                            options.extras = bytes;
                            eventRecords.add(options.build());
                        }
                    }finally {
                        // The cursor is closed even when decoding or building a record throws.
                        cursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Scheduling starts only after the transaction has ended, so no context is
                // scheduled while the database is inside a transaction. An empty list schedules
                // nothing.
                EventRecord context;
                Iterator contexts = eventRecords.iterator();
                while (contexts.hasNext()) {
                    context = (EventRecord)contexts.next();
                    AuthManager scheduler = (AuthManager)holder.scheduler;
                    scheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Kinds 2 and 3 pass the task, with the held transaction, to static methods of the Firestore
     * core and public Transaction classes. Any other kind treats target as a CountDownLatch. The
     * call's result is returned unchanged.
     */
    @Override
    public Object then(Task task) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                Transaction coreTransaction = (Transaction)target;
                return Transaction.a(coreTransaction, task);
            case 3:
                com.google.firebase.firestore.Transaction transaction = (com.google.firebase.firestore.Transaction)target;
                return com.google.firebase.firestore.Transaction.a(transaction, task);
            default:
                CountDownLatch latch = (CountDownLatch)target;
                return Utils.a(latch, task);
        }
    }
}
