/*
 * Adapts a stored list into a Function over FirestoreClient: apply passes the list and the client
 * to DocumentReference.e, f or g, chosen by kind.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import java.util.List;

public final class DocumentReferenceFunction implements Function {
    public final byte kind;
    public final List items;

    public DocumentReferenceFunction(List items, byte kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object apply(Object obj) {
        byte kind = this.kind;
        List items = this.items;
        FirestoreClient client = (FirestoreClient) obj;
        switch (kind) {
            case 0:
                return DocumentReference.e(items, client);
            case 1:
                return DocumentReference.f(items, client);
            default:
                // Every kind other than 0 and 1 goes to g.
                return DocumentReference.g(items, client);
        }
    }
}
