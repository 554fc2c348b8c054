/*
 * Runs one of four library static methods on the stored target, chosen by kind: 0 passes it as a
 * Runnable to AsyncQueue, 1 as CrashlyticsCore, 2 as FirebaseInstallations, and any other value as
 * GrpcCallProvider, returning that call's result.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final byte kind;
    public final Object target;

    public TaskCallable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        // The target's type must match its kind, or the cast throws ClassCastException.
        Object target = this.target;
        switch (kind) {
            case 0:
                return AsyncQueue.d((Runnable) target);
            case 1:
                return CrashlyticsCore.b((CrashlyticsCore) target);
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) target);
            default:
                return GrpcCallProvider.g((GrpcCallProvider) target);
        }
    }
}
