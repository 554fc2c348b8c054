// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore): an empty
// collection.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference() {
    }
}
