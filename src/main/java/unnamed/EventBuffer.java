/*
 * Pairs an EventSink with an event list that starts empty for each instance.
 */
package unnamed;

import java.util.ArrayList;

public final class EventBuffer {

    public final EventSink sink;
    public final ArrayList events;

    public EventBuffer(EventSink sink) {
        this.sink = sink;
        events = new ArrayList();
    }

}
