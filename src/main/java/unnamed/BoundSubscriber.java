/*
 * Binds a LiveData2 source to one EventType; AbstractEventWrapper supplies all behaviour.
 */
package unnamed;

public final class BoundSubscriber extends AbstractEventWrapper {
    public BoundSubscriber(LiveData2 liveData2, EventType eventType) {
        super(liveData2, eventType);
    }
}
