// Stand-in for com.google.firebase.firestore.QuerySnapshot (Cloud Firestore): always empty.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Always empty in this stub, unlike Firestore, whose snapshot holds the documents the query
 * matched.
 */
public class QuerySnapshot {
    QuerySnapshot() {
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>();
    }

    public boolean isEmpty() {
        return true;
    }

    public int size() {
        return 0;
    }
}
