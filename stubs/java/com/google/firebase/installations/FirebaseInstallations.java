// Stand-in for com.google.firebase.installations.FirebaseInstallations (Firebase Installations),
// which needs an initialised FirebaseApp and registers over the network. getId gives a task that
// completes with an installation id made here, one per process.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    // 22 characters like a real installation id; random, so each process is a fresh install.
    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<String> getId() {
        return Tasks.forResult(id);
    }
}
