/*
 * Runnable holding four objects and a kind byte that chooses one of three jobs. Kind 0 looks up
 * the transport backend an event names, encodes the event and schedules it, and reports the
 * outcome through a completion. Kind 1 passes a query, a list and a task completion source to
 * FirestoreClient.k. Any other kind passes a string, a map and a list to UserMetadata.c.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class TaskRunnable2 implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object payload;
    public final Object callback;
    public final Object sink;

    /**
     * Each kind casts the four objects to different types in run, so callers must pass the types
     * that kind expects or run throws ClassCastException.
     */
    public TaskRunnable2(Object owner, Object payload, Object callback, Object sink, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
        this.sink = sink;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        Object obj = this.sink;
        Object obj2 = this.callback;
        Object obj3 = this.payload;
        Object obj4 = this.owner;
        switch (b) {
            case 0:
                ClientComponents clientComponents = (ClientComponents) obj4;
                EventRecord event = (EventRecord) obj3;
                String name = event.backend;
                TaskCompletion completion = (TaskCompletion) obj2;
                EventSink eventSink = (EventSink) obj;
                clientComponents.getClass();
                Logger logger = ClientComponents.LOGGER;
                try {
                    uw3 transport = clientComponents.connector.get(name);
                    // A null lookup result is treated as an unregistered backend.
                    if (transport == null) {
                        String formatted = "Transport backend '" + name + "' is not registered";
                        logger.warning(formatted);
                        // The error is passed to the completion instead of being thrown, so run
                        // itself returns normally.
                        completion.finish(new IllegalArgumentException(formatted));
                        break;
                    } else {
                        rt encoded = (rt) transport;
                        EventSink encodedEvent = encoded.encode(eventSink);
                        // Scheduling is handed to the mirror executor, and the completion is
                        // reported right after the handoff rather than after the scheduled task
                        // runs.
                        clientComponents.mirror.execute(new ScheduleTask(clientComponents, event, encodedEvent, (byte) 1));
                        completion.finish(null);
                        break;
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    completion.finish(e);
                    break;
                }
            case 1:
                FirestoreClient.k((FirestoreClient) obj4, (Query) obj3, (List) obj2, (TaskCompletionSource) obj);
                break;
            default:
                UserMetadata.c((UserMetadata) obj4, (String) obj3, (Map) obj2, (List) obj);
                break;
        }
    }
}
