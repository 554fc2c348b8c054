/*
 * Runnable that calls one of three static LocalStore methods on the held store. The kind byte
 * fixed at construction chooses which; kinds 0 and 1 have their own branches, and any other value
 * takes the last one.
 */
package unnamed;

import com.google.firebase.firestore.local.LocalStore;

public final class LocalStoreRunnable implements Runnable {
    public final byte kind;
    public final LocalStore store;

    public LocalStoreRunnable(LocalStore store, byte kind) {
        this.kind = kind;
        this.store = store;
    }
    @Override
    public final void run() {
        byte kind= this.kind;
        LocalStore store = this.store;
        switch (kind) {
            case 0:
                LocalStore.e(store);
                return;
            case 1:
                LocalStore.o(store);
                return;
            default:
                LocalStore.r(store);
        }
    }
}
