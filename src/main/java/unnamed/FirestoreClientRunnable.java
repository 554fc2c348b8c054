/*
 * Defers one of two static FirestoreClient calls on a client and a query listener until whoever
 * runs this Runnable executes it.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;

public final class FirestoreClientRunnable implements Runnable {
    public final byte mode;
    public final FirestoreClient client;
    public final QueryListener listener;

    public FirestoreClientRunnable(FirestoreClient firestoreClient, QueryListener queryListener, byte b) {
        this.mode = b;
        this.client = firestoreClient;
        this.listener = queryListener;
    }

    @Override
    public final void run() {
        // mode 0 calls r, and every other byte value calls o.
        switch (this.mode) {
            case 0:
                FirestoreClient.r(this.client, this.listener);
                return;
            default:
                FirestoreClient.o(this.client, this.listener);
                return;
        }
    }
}
