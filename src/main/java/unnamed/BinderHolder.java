/*
 * Adapts a stored IBinder to the remote interface; asBinder returns whatever remote holds.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements RemoteInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
