/*
 * Delivers a load result to one SizeCallback while holding the callback's lock and then the
 * TaskState's lock, always in that order. Kind 0 reports the state's stored error; any other kind
 * reports the ready resource. Delivery happens only if the callback, paired with
 * AppUtils2.callbackExecutor, is still among the state's registered callbacks, and the pending
 * count is decremented whether or not delivery happened. Anything thrown by the callback is
 * wrapped in CallbackException, which leaves both locks and skips the decrement.
 */
package unnamed;

public final class StateTask implements Runnable {
    /**
     * 0 selects failure delivery; any other value selects success delivery.
     */
    public final byte kind;
    public final TaskState state;
    public final SizeCallback callback;

    public StateTask(TaskState taskState, SizeCallback sizeCallback, byte kind) {
        this.kind = kind;
        this.state = taskState;
        this.callback = sizeCallback;
    }

    // Reports the failure to the callback, holding the callback's lock before the state's own lock.
    private final void runLocked() {
        SizeCallback sizeCallback = this.callback;
        sizeCallback.verifier.verify();
        Object obj = sizeCallback.lock;
        synchronized (obj) {
            TaskState taskState = this.state;
            synchronized (taskState) {
                // A callback no longer registered receives nothing, but the pending count is still
                // decremented below.
                if (taskState.callbacks.entries.contains(new ExecutorKey(this.callback, AppUtils2.callbackExecutor))) {
                    TaskState taskState2 = this.state;
                    try {
                        this.callback.onLoadFailed(taskState2.error, 5);
                    } catch (Throwable e) {
                        throw new CallbackException(e);
                    }
                }
                // Runs after the failure report with no removal of the callback, unlike the
                // success path.
                this.state.decrementPending();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                runLocked();
                return;
            default:
                SizeCallback sizeCallback = this.callback;
                sizeCallback.verifier.verify();
                Object obj = sizeCallback.lock;
                synchronized (obj) {
                    TaskState taskState = this.state;
                    synchronized (taskState) {
                        if (taskState.callbacks.entries.contains(new ExecutorKey(this.callback, AppUtils2.callbackExecutor))) {
                            // The resource is acquired before the callback sees it, and only for a
                            // registered callback.
                            this.state.resource.acquire();
                            TaskState taskState2 = this.state;
                            try {
                                this.callback.onResourceReady(taskState2.resource, taskState2.dataSource);
                            } catch (Throwable e) {
                                throw new CallbackException(e);
                            }
                            // Removing the callback after success means a second success task for
                            // the same callback finds no entry and delivers nothing.
                            this.state.removeCallback(this.callback);
                        }
                        this.state.decrementPending();
                    }
                }
                return;
        }
    }
}
