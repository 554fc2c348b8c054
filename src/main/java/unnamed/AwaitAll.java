/*
 * Suspends until every pending item in deferreds has finished, using one cancellable continuation
 * shared by all of them. awaitAll starts each item and registers an AwaitNode as its completion
 * handler. Once every node exists, a DisposeOnCancel built over the whole node array is stored in
 * each node. If the continuation has already left its pending state by then, all handlers are
 * disposed at once. Otherwise they are disposed only on cancellation. notCompletedCount starts at
 * the number of items.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public final class AwaitAll {
    public final PendingList[] deferreds;
    // Updated through NOT_COMPLETED_UPDATER, which finds it by name
    private volatile int notCompletedCount$volatile;

    public AwaitAll(PendingList[] deferreds) {
        this.deferreds = deferreds;
        this.notCompletedCount$volatile = deferreds.length;
    }

    public final Object awaitAll(CoroutineContinuation continuation) {
        LambdaContinuation cont = new LambdaContinuation(1, IntrinsicsJvm.interceptContinuation(continuation));
        cont.initCancellability();
        PendingList[] array = this.deferreds;
        int size = array.length;
        AwaitNode[] nodes = new AwaitNode[size];
        for (int i = 0; i < size; i += 1) {
            Joinable deferment = array[i];

            deferment.start();

            AwaitNode node = new AwaitNode(this, cont);

            node.handle = PresenterHelper.registerCompletionHandler(deferment, true, node);

            nodes[i] = node;
        }

        // The disposer needs the full node array, so it can only be built after the registration
        // loop has finished.
        DisposeOnCancel disposer = new DisposeOnCancel(nodes);

        AwaitNode node;
        for (int i = 0; i < size; i++) {
            node = nodes[i];
            node.getClass();

            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = AwaitNode.DISPOSER_OFFSET;
            // The disposer is published with a volatile write, so handler code running on other
            // threads sees it.
            unsafe.putObjectVolatile(node, offset, disposer);
        }

        // If the continuation completed or was cancelled while handlers were being registered, no
        // later cancellation will come, so the handlers are removed right away.
        if (!(UnsafeHolder.UNSAFE.getObjectVolatile(cont, LambdaContinuation.STATE_OFFSET) instanceof PendingState)) {
            disposer.disposeAll();
        } else {
            cont.invokeOnCancellation(disposer);
        }
        // Returns either the finished value or the suspension marker from the continuation.
        return cont.getResult();
    }

    public static final AtomicIntegerFieldUpdater NOT_COMPLETED_UPDATER
            = AtomicIntegerFieldUpdater.newUpdater(AwaitAll.class, "notCompletedCount$volatile");
}
