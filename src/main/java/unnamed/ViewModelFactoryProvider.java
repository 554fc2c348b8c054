package unnamed;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The view-model factory of an activity or a fragment: the application's view-model table, then the activity's default factory.
 */
public final class ViewModelFactoryProvider {
    private ViewModelFactoryProvider() {
    }

    public static ViewModelFactory createFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return new ViewModelFactory(AppComponent.of(activity.getApplication()), delegate);
    }

    public static ViewModelFactory createFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return createFactory(fragment.requireActivity(), delegate);
    }
}
