/*
 * Consumer that forwards each FieldIndex it receives to an IndexManager, adding it when kind is 0
 * and deleting it for any other kind; any argument that is not a FieldIndex fails the cast.
 */
package unnamed;

import com.google.firebase.firestore.local.IndexManager;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.Consumer;

public final class IndexFieldConsumer implements Consumer {

    public final IndexManager indexManager;
    public final byte kind;

    public IndexFieldConsumer(IndexManager indexManager, byte kind) {
        this.kind = kind;
        this.indexManager = indexManager;
    }

    @Override
    public final void accept(Object index) {
        switch (kind) {
            case 0:
                this.indexManager.addFieldIndex((FieldIndex) index);
                break;
            default:
                this.indexManager.deleteFieldIndex((FieldIndex) index);
                break;
        }
    }
}
