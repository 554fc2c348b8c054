package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory of a fragment's view model whose store owner comes from ownerLazy (as androidx's
 * viewModels(ownerProducer)): the owner's default factory, else the fragment's. Kind 0:
 * ChannelGridFragment; kind 1: ProfileButtonHost.
 */
public final class FactorySupplier implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;
    public final byte kind;

    public FactorySupplier(Fragment fragment, Lazy ownerLazy, byte kind) {
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object owner = ownerLazy.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
