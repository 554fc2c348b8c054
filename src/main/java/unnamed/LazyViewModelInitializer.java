/*
 * Supplies a view model scoped to the activity that hosts a view, for use as a lazy initializer.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/** A view's lazy view model of its activity: kind 0 the VodPlaybackViewModel, kind 1 the ChannelViewModel. */
public final class LazyViewModelInitializer implements Function0 {
    public final View view;
    public final byte kind;

    public LazyViewModelInitializer(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The view's context must itself be the ViewModelStoreOwner, or the cast fails; repeated
        // calls return the instance that store already holds.
        ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) view.getContext());
        // Any kind other than 0 gives the ChannelViewModel.
        return kind == 0 ? provider.get(VodPlaybackViewModel.class) : provider.get(ChannelViewModel.class);
    }
}
