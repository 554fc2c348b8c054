/*
 * Suspend lambda that works on a datastore native shared counter, choosing the operation by a byte
 * mode. Mode 0 returns the current value, and any other mode increments the counter and returns
 * the new value. invoke builds a fresh instance through create and runs invokeSuspend on it, which
 * returns its boxed result directly.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterOperation extends LambdaContinuation implements SuspendFunction2 {
    public final byte mode;
    public final SharedCounterHolder owner;

    public SharedCounterOperation(SharedCounterHolder owner, Continuation2 completion, byte mode) {
        super(2, completion);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        byte mode = this.mode;
        SharedCounterHolder owner = this.owner;
        switch (mode) {
            case 0:
                // The new instance copies owner and mode and takes the new completion. The value
                // argument is ignored.
                return new SharedCounterOperation(owner, completion, (byte) 0);
            default:
                return new SharedCounterOperation(owner, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation2 continuation = (Continuation2) completion;
        switch (mode) {
            case 0:
                // Both branches are identical, so what invokeSuspend does depends on the fresh
                // instance's mode, which create copied from this one.
                return ((SharedCounterOperation) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((SharedCounterOperation) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte mode = this.mode;
        NativeSharedCounter nativeCounter = NativeCounterHolder.sharedCounter;
        SharedCounterHolder owner = this.owner;
        // Rethrows a failure carried by the resume value before any counter is touched.
        ResultKt.throwOnFailure(result);
        switch (mode) {
            case 0:
                {
                    // owner.counter yields a NativeCounterHolder, and its handle tells the shared
                    // native counter which counter to read.
                    int value = nativeCounter.nativeGetCounterValue(((NativeCounterHolder) owner.counter.getValue()).handle);
                    // The int is boxed so it fits the Object result that invokeSuspend returns.
                    return new Integer(value);
                }
            default:
                {
                    // The increment and the read happen in one native call, so the result is the
                    // count after incrementing. For example, a counter at 4 becomes 5 and 5 is
                    // returned.
                    int value = nativeCounter.nativeIncrementAndGetCounterValue(((NativeCounterHolder) owner.counter.getValue()).handle);
                    return new Integer(value);
                }
        }
    }
}
