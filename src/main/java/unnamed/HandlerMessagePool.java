/*
 * Thin wrapper over an Android Handler that forwards removal, send and post calls. It also hands
 * out PooledMessage holders, each filled with a Message obtained from the wrapped handler. The
 * holders come from one static list shared by all instances.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessagePool {
    public final Handler handler;
    /**
     * The list is shared by every instance, so reads and writes go through synchronized blocks on
     * the list itself.
     */
    public static final ArrayList pool = new ArrayList(50);

    public HandlerMessagePool(Handler handler) {
        this.handler = handler;
    }

    public final PooledMessage obtainMessage(int i) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = this.handler.obtainMessage(i);
        return pooledMessage;
    }

    public final PooledMessage obtainMessageWith(int i, Object obj) {
        PooledMessage pooledMessage = obtain();
        pooledMessage.message = this.handler.obtainMessage(i, obj);
        return pooledMessage;
    }

    public final void removeCallbacks() {
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void removeMessages(int i) {
        // Message code 0 is passed to Checks.check as a failing condition before any removal.
        Checks.check(i != 0);
        this.handler.removeMessages(i);
    }

    public final void sendEmptyMessage(int i) {
        this.handler.sendEmptyMessage(i);
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public static PooledMessage obtain() {
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            // An empty pool falls back to a new holder. Otherwise the last element is taken, which
            // keeps removal constant time.
            if (arrayList.isEmpty()) {
                return new PooledMessage();
            }
            return (PooledMessage) arrayList.remove(arrayList.size() - 1);
        }
    }
}
