/*
 * Runnable carrying one of two deferred calls, chosen by the constructor that built it. One calls
 * LocalStore.i with a named query, target data, an id and a sorted set. The other sends a load
 * event to the event listener of a SyncTarget's owner. Both share the same Object fields, which
 * run casts back according to kind.
 */
package unnamed;

import android.util.Pair;

import com.google.firebase.database.collection.ImmutableSortedSet;
import com.google.firebase.firestore.bundle.NamedQuery;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;

public final class DispatchTask implements Runnable {
    public final Object receiver;
    public final Object argument;
    public final Object extra;
    public final int id;
    public final Object extras;
    /**
     * Set to 0 by the LocalStore constructor and 1 by the SyncTarget one; run treats every value
     * other than 0 as the load-event case.
     */
    public final byte kind;

    public DispatchTask(SyncTarget syncTarget, Pair pair, tq1 loadEventInfo, TrackSample trackSample, int id) {
        this.kind = 1;
        this.receiver = syncTarget;
        this.argument = pair;
        this.extra = loadEventInfo;
        this.extras = trackSample;
        this.id = id;
    }

    public DispatchTask(LocalStore localStore, NamedQuery namedQuery, TargetData targetData, int id, ImmutableSortedSet immutableSortedSet) {
        this.kind = 0;
        this.receiver = localStore;
        this.argument = namedQuery;
        this.extra = targetData;
        this.id = id;
        this.extras = immutableSortedSet;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object extras = this.extras;
        Object extra = this.extra;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                LocalStore.i((LocalStore) receiver, (NamedQuery) argument, (TargetData) extra, this.id, (ImmutableSortedSet) extras);
                return;
            default:
                // The listener is looked up when run executes, not when the task is built, so a
                // change to the owner's listener in between is seen.
                MediaSourceEventDispatcher dispatcher = ((SyncTarget) receiver).owner.eventListener;
                // The pair's first element is passed on as an Integer and its second as a q12;
                // other element types fail with ClassCastException.
                Pair pair = (Pair) argument;
                dispatcher.onLoadEvent((Integer) pair.first, (q12) pair.second, (tq1) extra, (TrackSample) extras, this.id);
                return;
        }
    }
}
