/*
 * Zero-argument supplier returning one of an activity's view-model pieces by kind: 0 gives the
 * default factory, 1 the ViewModelStore, and other values the default creation extras. Each call
 * reads the activity anew.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelProviderSource implements Function0<Object> {
    public final byte kind;
    public final ComponentActivity activity;

    public ViewModelProviderSource(ComponentActivity viewModelActivity, byte kind) {
        this.kind = kind;
        this.activity = viewModelActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
