/*
 * Carries one payload and a kind byte. On dispatch it hands the payload to the pipe's listener:
 * kind 0 as a status, 1 as a change, and any other value as a result.
 */
package unnamed;

public final class ListenerDispatcher implements ListenerEvent {
    public final byte eventKind;
    public final Object payload;

    public ListenerDispatcher(Object payload, byte eventKind) {
        this.eventKind = eventKind;
        this.payload = payload;
    }

    @Override
    public final void dispatch(ListenerPipe pipe) {
        byte kind = this.eventKind;
        Object value = this.payload;
        // Each cast must match the kind. A payload of the wrong type throws ClassCastException
        // only when dispatch runs, not at construction.
        switch (kind) {
            case 0:
                pipe.listener.onStatus((StatusEvent) value);
                return;
            case 1:
                pipe.listener.onChange((ChangeEvent) value);
                return;
            default:
                pipe.listener.onResult((ResultEvent) value);
                return;
        }
    }
}
