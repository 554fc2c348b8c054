/*
 * Adapts a Firestore Transaction.Function to the Firestore util Function interface, keeping the
 * instance and executor it must run with.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Executor;

public final class TransactionRunner2 implements Function {
    public final Transaction.Function updateFunction;

    public final FirebaseFirestore firestore;

    public final Executor executor;

    public TransactionRunner2(FirebaseFirestore firestore, Executor executor, Transaction.Function function) {
        updateFunction = function;
        this.firestore = firestore;
        this.executor = executor;
    }

    @Override
    public final Object apply(Object obj) {
        Transaction.Function function = this.updateFunction;
        // The argument must be a core Transaction. It is passed with the stored values to
        // FirebaseFirestore.f, whose result is returned unchanged.
        com.google.firebase.firestore.core.Transaction transaction = (com.google.firebase.firestore.core.Transaction) obj;
        return FirebaseFirestore.f(firestore, executor, function, transaction);
    }
}
