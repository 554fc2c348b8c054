/*
 * A Function that hands its argument, along with the held instance, to one of two static
 * FirebaseFirestore methods. Mode 0 casts the argument to an AsyncQueue and calls d. Any other
 * mode casts it to an Executor and calls k.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Executor;

public final class FirestoreFunction implements Function {

    public final FirebaseFirestore firestore;
    public final byte mode;

    public FirestoreFunction(FirebaseFirestore firebaseFirestore, byte b) {
        this.mode = b;
        this.firestore = firebaseFirestore;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.mode;
        FirebaseFirestore firebaseFirestore = this.firestore;
        switch (b) {
            case 0:
                // An argument of the wrong type throws ClassCastException before any call is made.
                return FirebaseFirestore.d(firebaseFirestore, (AsyncQueue) obj);
            default:
                return FirebaseFirestore.k(firebaseFirestore, (Executor) obj);
        }
    }
}
