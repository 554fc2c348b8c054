package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.playback.LiteTvActivity;

public abstract class GeneratedActivityBase extends FragmentActivity implements GeneratedComponentManager {
    public final byte mode;
    public final Object lock;
    public volatile h4 componentManager;
    public boolean injected;

    /**
     * The cast of this must match the mode. Mode 1 needs a ProfileLoginActivity and any other mode
     * a LiteTvActivity, or a ClassCastException is thrown.
     */
    public GeneratedActivityBase(byte mode) {
        super();
        this.mode = mode;
        lock = new Object();
        injected = false;
        switch (mode) {
            case 1:
                // Registered in the constructor so the listener is in place before the context
                // first becomes available.
                addOnContextAvailableListener(new ContextAvailableListener((ProfileLoginActivity) this, (byte) 6));
                return;
            default:
                addOnContextAvailableListener(new ContextAvailableListener((LiteTvActivity) this, (byte) 3));
                return;
        }
    }

    /**
     * Double-checked locking on the volatile field ensures that only one h4 is ever created per
     * activity, even across threads.
     */
    private h4 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new h4(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        switch (mode) {
            case 0:
                return componentManager().b();
            default:
                return componentManager().b();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (mode) {
            case 0:
                // Wraps the framework default factory instead of replacing it.
                return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
            default:
                return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
        }
    }

    public final h4 componentManager() {
        switch (mode) {
            case 0:
                return getComponentManager();
            default:
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new h4(this);
                        }
                    }
                }
                return componentManager;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (mode) {
            case 0:
                // super.onCreate must run first so d() sees the created activity.
                super.onCreate(bundle);
                componentManager().d();
                return;
            default:
                super.onCreate(bundle);
                componentManager().d();
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (mode) {
            case 0:
                // The component manager's a() runs only after the framework's own teardown.
                super.onDestroy();
                componentManager().a();
                return;
            default:
                super.onDestroy();
                componentManager().a();
                return;
        }
    }
}
