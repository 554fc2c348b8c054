package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * The view-model factory of an activity: the application's view-model table, then the activity's default factory.
 */
public final class ViewModelFactoryProvider {
    private ViewModelFactoryProvider() {
    }

    public static ViewModelFactory createFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return new ViewModelFactory(((BaseApplication) activity.getApplication()).generatedComponent(), delegate);
    }
}
