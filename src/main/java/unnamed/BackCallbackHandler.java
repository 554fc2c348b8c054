/*
 * Base class for a handler held by a dispatcher; onEnabledChanged is an empty hook for subclasses.
 * unregister needs the dispatcher field set beforehand, or it only logs a message, and it resets
 * handled to false at the end.
 */
package unnamed;

public abstract class BackCallbackHandler {

    public wa2 dispatcher;
    public boolean handled;

    public void onEnabledChanged(boolean enabled) {
    }

    public final void unregister() {
        wa2 dispatcher = this.dispatcher;
        if (dispatcher != null) {
            if (!this.handled) {
                dispatcher.c(this, null);
            }
            za2 impl = dispatcher.b;
            CallbackAdapter adapter = dispatcher.a;
            // Acts only when this handler is the one stored in impl.h and impl.g equals -1. Then
            // f, g and h are cleared before either the callback's d.b() or the adapter's target
            // runnable runs, and impl.a then receives Idle.
            if (equals(impl.h)) {
                int priority = -1;
                if (priority == impl.g) {
                    de2 onBackStartedCallback = impl.f;
                    de2 callback = onBackStartedCallback;
                    if (onBackStartedCallback == null) {
                        callback = impl.c(priority);
                    }
                    impl.f = null;
                    impl.g = 0;
                    impl.h = null;
                    if (callback == null) {
                        ((ToggleState) adapter.target).a.run();
                    } else {
                        callback.d.b();
                    }
                    impl.a.h(null, Idle.INSTANCE);
                }
            }

            this.handled = false;
        } else {
            Logger2.l("This input is not added to any dispatcher.");
        }
    }
}
