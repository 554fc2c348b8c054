// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore): get() completes at once with
// an empty snapshot.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Query {
    Query() {
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot());
    }
}
