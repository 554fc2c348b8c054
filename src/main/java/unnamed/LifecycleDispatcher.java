/*
 * Forwards start, stop and destroy lifecycle events to each registered ImageTarget. The targets
 * sit in a set backed by a WeakHashMap, so a target that nothing else references can leave the set
 * without an explicit removal.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleListener {
    public final Set<ImageTarget> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        for (ImageTarget target : ViewFinder.snapshot(this.observers)) {
            target.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        for (ImageTarget target : ViewFinder.snapshot(this.observers)) {
            target.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (ImageTarget target : ViewFinder.snapshot(this.observers)) {
            target.onStop();
        }
    }
}
