/*
 * Creates view models for the classes listed in INDEXES by asking a ComponentProvider, built from
 * the component with that class's index and kind 1. Every other class goes, with its extras, to
 * the delegate. Lookup is by exact class, so a subclass of a listed view model also goes to the
 * delegate.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;

import ua.lormelor.androidtv.viewmodels.FilterViewModel;
import ua.lormelor.androidtv.viewmodels.HistoryViewModel;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

/**
 * Builds the view models of ComponentProvider's view-model table with their dependencies from the component;
 * any other class goes to the delegate (the screen's default factory).
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    // The table's index of each view-model class.
    private static final HashMap<Class<?>, Integer> INDEXES = new HashMap<>();

    static {
        // Indexes run from 2 to 12, one per class. Changing a number changes which object
        // ComponentProvider returns for that class, and the unchecked cast in create assumes each
        // index yields the class mapped to it.
        INDEXES.put(DeviceLimitViewModel.class, 2);
        INDEXES.put(FilterViewModel.class, 3);
        INDEXES.put(HistoryViewModel.class, 4);
        INDEXES.put(SubscriptionPaymentViewModel.class, 5);
        INDEXES.put(CategoryViewModel.class, 6);
        INDEXES.put(PlaylistViewModel.class, 7);
        INDEXES.put(SubscriptionViewModel.class, 8);
        INDEXES.put(TvodViewModel.class, 9);
        INDEXES.put(AuthViewModel.class, 10);
        INDEXES.put(ChannelViewModel.class, 11);
        INDEXES.put(VodPlaybackViewModel.class, 12);
    }

    public final AppComponent component;
    public final ViewModelProvider.Factory delegate;

    public ViewModelFactory(AppComponent component, ViewModelProvider.Factory delegate) {
        this.component = component;
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Integer index = INDEXES.get(modelClass);
        if (index == null) {
            return delegate.create(modelClass, extras);
        }
        // A new ComponentProvider is built on every create call for a listed class.
        return (T) new ComponentProvider(component, index, (byte) 1).get();
    }
}
