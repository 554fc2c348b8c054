/*
 * When a() runs, it gets a registry from launcherFactory.apply(), registers the callback and
 * contract under a key the fragment generates, and stores the returned v4 in the shared
 * AtomicReference. Other holders of that reference see the launcher only after a() runs.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class LauncherRegistration extends n11 {
    public final Fragment activity;
    public final u41 launcherFactory;
    public final AtomicReference launcher;
    public final o4 callback;
    public final n4 contract;

    public LauncherRegistration(Fragment activity, u41 factory, AtomicReference atomicReference, o4 callback, n4 contract) {
        this.activity = activity;
        this.launcherFactory = factory;
        this.launcher = atomicReference;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void a() {
        Fragment fragment = this.activity;
        // A new key is generated on each call, so calling a() twice registers twice and the
        // reference keeps the later launcher.
        String key = fragment.generateActivityResultKey();
        v4 register = this.launcherFactory.apply().d(key, fragment, this.callback, this.contract);
        this.launcher.set(register);
    }
}
