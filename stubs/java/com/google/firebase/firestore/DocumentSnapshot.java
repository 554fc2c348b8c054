// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore). The stand-in
// store has no documents, so none is ever made; the getters are for the callback that reads the
// snapshot of "last_app_version".
package com.google.firebase.firestore;

public class DocumentSnapshot {
    private DocumentSnapshot() {
    }

    public String getId() {
        return null;
    }

    public Object get(String field) {
        return null;
    }

    public String getString(String field) {
        return null;
    }

    public Long getLong(String field) {
        return null;
    }
}
