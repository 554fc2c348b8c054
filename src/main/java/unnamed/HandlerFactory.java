/*
 * Singleton factory that builds an Android Handler on the given looper and callback and wraps it
 * in a HandlerMessagePool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static final HandlerFactory INSTANCE;

    public final HandlerMessagePool createHandler(Looper looper, Handler.Callback callback) {
        return new HandlerMessagePool(new Handler(looper, callback));
    }

    static {
        INSTANCE = new HandlerFactory();
    }
}
