/*
 * Base fragment activity that keeps a byte mode fixed at construction and sends default view-model
 * creation through ViewModelFactoryProvider, which wraps the superclass factory.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class GeneratedActivityBase extends FragmentActivity {
    public final byte mode;

    /**
     * The mode is public and final, so subclasses and callers can read it but it cannot change
     * after construction.
     */
    public GeneratedActivityBase(byte mode) {
        super();
        this.mode = mode;
    }

    // As Hilt's generated base does, the screens' view models come from the application's view-model table.
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Both branches make the same superclass call, so no mode value changes how creation or
        // destruction runs.
        switch (mode) {
            case 0:
                super.onCreate(bundle);
                return;
            default:
                super.onCreate(bundle);
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (mode) {
            case 0:
                super.onDestroy();
                return;
            default:
                super.onDestroy();
                return;
        }
    }
}
