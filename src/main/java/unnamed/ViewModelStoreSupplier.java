/*
 * Supplies either a ViewModelStore or CreationExtras from a lazily resolved owner, chosen by kind:
 * kinds 0, 2, 4 and 6 return the owner's store, while 1, 3, 5 and every other value return its
 * default creation extras. lazyOwner is read on each call, so the owner is resolved on first use
 * rather than at construction, and it must be a ViewModelStoreOwner or the cast throws
 * ClassCastException.
 */
package unnamed;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier implements Function0 {
    public final byte kind;
    public final Lazy lazyOwner;

    public ViewModelStoreSupplier(Lazy lazyOwner, byte kind) {
        this.kind = kind;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Lazy lazyOwner = this.lazyOwner;
        switch (kind) {
            case 0:
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner viewModelOwner = (ViewModelStoreOwner) lazyOwner.getValue();
                // An owner without default factory yields CreationExtras.Empty.INSTANCE, never null.
                HasDefaultViewModelProviderFactory viewModelOwner2 = viewModelOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelOwner : null;
                return viewModelOwner2 != null ? viewModelOwner2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 3:
                // Same rule as kind 1: extras from an owner that has a default factory, otherwise
                // the empty extras.
                ViewModelStoreOwner viewModelOwner3 = (ViewModelStoreOwner) lazyOwner.getValue();
                HasDefaultViewModelProviderFactory viewModelOwner4 = viewModelOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelOwner3 : null;
                return viewModelOwner4 != null ? viewModelOwner4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner viewModelOwner5 = (ViewModelStoreOwner) lazyOwner.getValue();
                HasDefaultViewModelProviderFactory viewModelOwner6 = viewModelOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelOwner5 : null;
                return viewModelOwner6 != null ? viewModelOwner6.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner viewModelOwner7 = (ViewModelStoreOwner) lazyOwner.getValue();
                HasDefaultViewModelProviderFactory viewModelOwner8 = viewModelOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelOwner7 : null;
                return viewModelOwner8 != null ? viewModelOwner8.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
