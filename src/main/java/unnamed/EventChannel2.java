/*
 * Holds a shared event flow created with BufferOverflow.DROP_OLDEST and a mutable currentSession
 * that starts as null.
 */
package unnamed;

public final class EventChannel2 {
    public final SharedFlowBuilder eventFlow;
    public PresentedCounts currentSession;

    public EventChannel2(MultiTypeHolder holder) {
        this.eventFlow = MediaUtils.createSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    }
}
