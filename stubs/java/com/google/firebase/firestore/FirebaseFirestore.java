// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore, not served as a
// package). Every collection is empty: collection(...).get() completes with no documents.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference();
    }
}
