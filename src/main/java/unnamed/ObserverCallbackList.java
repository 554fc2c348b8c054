/*
 * Tracks remote callbacks for the invalidation service and removes a dead client's entry when its
 * binder dies.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class ObserverCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        // The cookie given at registration is treated as an Integer key and removed from the
        // service's b field.
        service.b.remove((Integer) cookie);
    }

    public ObserverCallbackList(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }
}
