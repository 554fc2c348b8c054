package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.FocusFinder;
import android.view.View;
import android.widget.ImageView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.androidtv.databinding.ActivityVideoPlayerBinding;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetPlaybackControl;
import ua.lormelor.common.ads.Ad;
import ua.lormelor.common.ads.AdsDisplayListener;
import ua.lormelor.common.models.CasResponse;
import ua.lormelor.common.models.PaymentCard;

// One class for several callbacks; kind selects which behaviour an instance has.
public final class DispatchingCallback implements FileOpener, Task2, AdsDisplayListener, ValueConsumer,
        DatabaseFunction, BrowseFrameLayout.OnFocusSearchListener, OnCompleteListener,  FocusSearchHandler {

    /**
     * Each method casts primary and secondary to the types its kind expects, so a pairing built
     * for one kind fails with ClassCastException in any other.
     */
    public final Object primary;
    public final Object secondary;
    public final byte kind;

    public DispatchingCallback(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The ad argument is not read; the response held in secondary is passed on as it stands.
     */
    @Override
    public void displayDone(Ad ad) {
        ((CasViewModel) primary).casResult.k((CasResponse) secondary);
    }

    @Override
    public void onComplete(Task task) {
        // Kind 8 treats secondary as a Task; every other kind treats it as a Transaction.
        switch (kind) {
            case 8:
                TransactionRunner.c((TransactionRunner) primary, (Task) secondary, task);
                break;
            default:
                TransactionRunner.a((TransactionRunner) primary, (Transaction) secondary, task);
                break;
        }
    }

    /**
     * Every cue batch is added to samples, but it is output only when it ends at or after the seek
     * time.
     */
    @Override
    public void accept(Object sender) {
        SampleCollector listener = (SampleCollector) primary;
        AtomicLong timestampCursor = (AtomicLong) secondary;
        TimedCues event = (TimedCues) sender;
        EncodedSample eventData = new EncodedSample(event.startTime, CueEncoder.encode(event.cues, event.duration));
        listener.samples.add(eventData);
        long eventTimestamp = event.endTime;
        // -9223372036854775807L marks an unset time.
        if (eventTimestamp != -9223372036854775807L) {
            // The first real end time replaces the unset cursor; after that the cursor only moves
            // forward, e.g. cursor 5000 and end 3000 leaves 5000.
            if (timestampCursor.get() == -9223372036854775807L) {
                timestampCursor.set(eventTimestamp);
            } else {
                timestampCursor.set(Math.max(timestampCursor.get(), eventTimestamp));
            }
        }
        long j = listener.seekTime;
        // An unset end time is one above Long.MIN_VALUE, so once a seek time is set such events
        // are always held back.
        if (j != -9223372036854775807L && eventTimestamp < j) {
            return;
        }
        listener.output(eventData);
    }

    /**
     * Loading goes to primary; only HLS media playlists, with their URI string, are passed to the
     * callback.
     */
    @Override
    public Object openFile(Uri uri, CancelSignal cancellationSignal) throws IOException {
        PlaylistOpener super$openFile = (PlaylistOpener) primary;
        TypedDelegate typedDelegate = (TypedDelegate) secondary;
        uri.toString();
        Logger.d(new Object[0]);
        BaseItemList result = (BaseItemList) super$openFile.openFile(uri, cancellationSignal);
        if (result instanceof HlsMediaPlaylist) {
            ((BiCallback) typedDelegate.target).invoke(result, uri.toString());
        }
        return result;
    }

    @Override
    public Object execute() {
        switch (kind) {
            // Kind 10 deletes the given event ids; an empty iterable issues no statement.
            case 10:
                Iterable values = (Iterable) secondary;
                SqliteStore store = (SqliteStore) ((EmptyHistoryViews) primary).container;
                if (values.iterator().hasNext()) {
                    String query = "DELETE FROM events WHERE _id in " + SqliteStore.toIdList(values);
                    store.getDatabase().compileStatement(query).execute();
                }
                return null;
            default:
                // Each entry counts as events dropped for an invalid payload, keyed by scope name;
                // values must be Integer and are widened to long.
                for (Map.Entry id : (Set<Map.Entry>) ((HashMap) secondary).entrySet()) {
                    SqliteStore store1 = (SqliteStore) ((EmptyHistoryViews) primary).store;
                    long num = ((Integer)id.getValue()).intValue();
                    String scopeName = (String)id.getKey();
                    store1.recordDroppedEvents(num, DropReason.INVALID_PAYLOD, scopeName);
                }
                return null;
        }
    }

    @Override
    public Object apply(Object db) {
        final SQLiteDatabase arg = (SQLiteDatabase) db;
        switch (kind) {
            // Kind 4 runs the given statement first, then counts events with 16 or more attempts
            // before deleting them.
            case 4: {
                String invalidate = (String) secondary;
                SqliteStore sqliteStore = (SqliteStore) primary;
                arg.compileStatement(invalidate).execute();
                // Counting must precede the delete below, or the dropped counts are lost; both
                // queries must keep the same threshold.
                Cursor cursor = arg.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int fetchedDiscardCount = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        sqliteStore.recordDroppedEvents((long) fetchedDiscardCount, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                // Now clear the failed writes.
                arg.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            // Loads up to loadBatchSize events for the requested priority, then fills the
            // remainder from the other priorities in Priority.values() order.
            default: {
                EventRecord transportContext = (EventRecord) secondary;
                SqliteStore store = (SqliteStore) primary;
                StoreConfig eventRepeatedByteStrings = store.config;
                ArrayList<StoredEvent> results = store.loadEvents(arg, transportContext, eventRepeatedByteStrings.loadBatchSize);

                // Get more events from other priority levels, if any.
                for (Priority otherPriority : Priority.values()) {
                    if (otherPriority == transportContext.priority) {
                        continue;
                    }

                    // E.g. a batch size of 200 with 150 loaded asks the next priority for 50.
                    int difference = eventRepeatedByteStrings.loadBatchSize - results.size();
                    if (difference <= 0) {
                        // We've already retrieved as many events as we can.
                        break;
                    }

                    List<StoredEvent> ret =
                        store.loadEvents(arg, transportContext.withPriority(otherPriority), difference);
                    // Add events to result.
                    results.addAll(ret);
                }

                // Store events into a map for backend and extras.
                HashMap<Long, Set<MetadataEntry>> map = new HashMap<>();

                // Builds a clause such as "event_id IN (4,7,9)", with no comma after the last id.
                StringBuilder queryBuilder = new StringBuilder("event_id IN (");
                for (int i = 0; i < results.size(); i++) {
                    queryBuilder.append(results.get(i).id);
                    if (i < results.size() - 1) {
                        queryBuilder.append(',');
                    }
                }
                queryBuilder.append(')');

                // Read additional metadata from the event_metadata table.
                String eventIdsClause = queryBuilder.toString();
                Cursor cursor = arg.query(
                    "event_metadata",
                    new String[] {"event_id", "name", "value"},
                    eventIdsClause,
                    null, null, null, null
                );
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set<MetadataEntry> extraList = map.get(eventId);
                        if (extraList == null) {
                            extraList = new HashSet<>();
                            map.put(eventId, extraList);
                        }
                        extraList.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    cursor.close();
                }

                // Events with no metadata rows stay as they are; the others are replaced in place,
                // so the list order is kept.
                ListIterator<StoredEvent> resultsIterator = results.listIterator();
                while (resultsIterator.hasNext()) {
                    StoredEvent eventMultiThread = resultsIterator.next();
                    long eventIdThread = eventMultiThread.id;
                    if (!map.containsKey(eventIdThread)) {
                        continue;
                    }
                    // Adds extras to event if event is found in map.
                    // Use event builder to extend event with additional information.
                    EventPayloadBuilder eventBuilderThread =
                            eventMultiThread.payload.toBuilder();
                    for (MetadataEntry metadata : map.get(eventIdThread)) {
                        eventBuilderThread.addMetadata(metadata.name, metadata.value);
                    }

                    resultsIterator.set(
                            new StoredEvent(
                                    eventIdThread,
                                    eventMultiThread.record,
                                    eventBuilderThread.build()
                            )
                    );
                }

                return results;
            }
        }
    }

    /**
     * Returning focused keeps focus where it is; otherwise target is returned.
     */
    @Override
    public View onFocusSearch(View focused, int direction) {
        View target = null;
        switch (kind) {
            // For kind 0, down from an ImageView goes to the first child fragment's view, or null
            // if there is none; anything else goes to imageInfo.
            case 0:
                ProfileSubscriptionsFragment fragment = (ProfileSubscriptionsFragment) primary;
                ImageView imageInfo = (ImageView) secondary;
                if (focused instanceof ImageView && direction == View.FOCUS_DOWN) {
                    List<androidx.fragment.app.Fragment> fs = fragment.getChildFragmentManager().c.f();
                    androidx.fragment.app.Fragment first = (androidx.fragment.app.Fragment) CollectionsKt.firstOrNull(fs);
                    target = first != null ? first.getView() : null;
                } else {
                    target = imageInfo;
                }
                break;
            case 1:
                FocusFinder focusFinder = (FocusFinder) primary;
                SubscriptionsFragment topFragment = (SubscriptionsFragment) secondary;
                LazyViewModel subscriptionViewModel = topFragment.paymentViewModel;
                target = focusFinder.findNextFocus((BrowseConstraingLayout) topFragment.binding.constraintLayout, focused, direction);
                if (direction == View.FOCUS_DOWN && focused instanceof CardTabs) {
                    List<androidx.fragment.app.Fragment> fs = topFragment.getChildFragmentManager().c.f();
                    androidx.fragment.app.Fragment first = (androidx.fragment.app.Fragment) CollectionsKt.firstOrNull(fs);
                    if (first != null) {
                        // Focus stays on the tabs when the first child is SubscriptionsFragment2,
                        // there are no PORTMONE or IPAY cards and a user session exists.
                        boolean noMethods =
                                first instanceof SubscriptionsFragment2 && ((SubscriptionPaymentViewModel) subscriptionViewModel.getValue()).filterCardsByType(PaymentCard.CardType.PORTMONE).isEmpty()
                                        && ((SubscriptionPaymentViewModel) subscriptionViewModel.getValue()).filterCardsByType(PaymentCard.CardType.IPAY).isEmpty()
                                        && ((SubscriptionPaymentViewModel) subscriptionViewModel.getValue()).userSession.current != null;
                        if (noMethods) {
                            return focused;
                        }
                        target = first.getView();
                    }
                }
                break;
            // Right moves gridView to secondGrid to imageView and left reverses it; with no
            // programs, secondGrid is skipped both ways.
            case 2:
                ProgramDialogFragment dialogFragment = (ProgramDialogFragment) primary;
                FocusFinder localFocusFinder = (FocusFinder) secondary;
                boolean right = direction == View.FOCUS_RIGHT;
                boolean left = direction == View.FOCUS_LEFT;
                // The empty-programs checks must come before the general ones, which would
                // otherwise send focus to secondGrid.
                if (((VerticalGridView) dialogFragment.viewHolder.gridView).hasFocus() && right
                        && (dialogFragment.programs == null || dialogFragment.programs.isEmpty())) {
                    return (ImageView) dialogFragment.viewHolder.imageView;
                }
                if (((VerticalGridView) dialogFragment.viewHolder.gridView).hasFocus() && right) {
                    return (VerticalGridView) dialogFragment.viewHolder.secondGrid;
                }
                if (((VerticalGridView) dialogFragment.viewHolder.secondGrid).hasFocus() && right) {
                    return (ImageView) dialogFragment.viewHolder.imageView;
                }
                if (((ImageView) dialogFragment.viewHolder.imageView).hasFocus() && left
                        && (dialogFragment.programs == null || dialogFragment.programs.isEmpty())) {
                    return (VerticalGridView) dialogFragment.viewHolder.gridView;
                }
                if (((ImageView) dialogFragment.viewHolder.imageView).hasFocus() && left) {
                    return (VerticalGridView) dialogFragment.viewHolder.secondGrid;
                }
                if (((VerticalGridView) dialogFragment.viewHolder.secondGrid).hasFocus() && left) {
                    return (VerticalGridView) dialogFragment.viewHolder.gridView;
                }
                target =
                    localFocusFinder.findNextFocus((BrowseConstraingLayout) dialogFragment.viewHolder.container, focused, direction);
                break;
            case 3:
                UserOrdersFragment userOrdersFragment = (UserOrdersFragment) primary;
                FocusFinder focusFinderTabs = (FocusFinder) secondary;
                // Up always goes to the tabs, whatever the finder would choose.
                if (direction == View.FOCUS_UP) {
                    return userOrdersFragment.tabs;
                }
                target = focusFinderTabs.findNextFocus((BrowseFrameLayout) userOrdersFragment.binding.frameLayout, focused, direction);
                break;
            default:
                FocusFinder finder = (FocusFinder) primary;
                VideoPlayerActivity vActivity = (VideoPlayerActivity) secondary;
                ActivityVideoPlayerBinding binding = vActivity.binding;
                // A null binding throws instead of returning.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                target = finder.findNextFocus(binding.getRoot(), focused, direction);
                Logger3.d(new Object[0]);
                // In grid mode, up goes to the playback control's default view.
                if (direction == View.FOCUS_UP && vActivity.getControlState() == ControlState.GRID) {
                    ActivityVideoPlayerBinding playerBinding = vActivity.binding;
                    if (playerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WidgetPlaybackControl widgetPlaybackControl = (WidgetPlaybackControl) playerBinding.control;
                    target = widgetPlaybackControl.getFocusDefView();
                }
                // Without recommendations, moving down onto a VerticalGridView is refused and
                // focus stays put.
                if (vActivity.getHasRecommendations() || direction != View.FOCUS_DOWN) {
                    return target;
                }
                if (!(target instanceof VerticalGridView)) {
                    return target;
                }
                return focused;
        }
        return target;
    }

}
