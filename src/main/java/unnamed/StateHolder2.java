/*
 * Pairs a listener with its own callback queue and an active flag that starts false.
 */
package unnamed;

public final class StateHolder2 {
    public boolean isActive = false;
    public final CallbackQueue queue = new CallbackQueue();
    public final Listener callback;

    public StateHolder2(Listener listener) {
        this.callback = listener;
    }
}
