package unnamed;
import kotlin.jvm.functions.Function0;

/**
 * Single invoker class for several lazy lambdas. Which value it returns depends on kind. Every
 * branch forces lazyOwner, so calling invoke triggers lazy initialisation.
 */
public final class ViewModelStoreSupplier implements Function0 {
    public final byte kind;
    public final LazyMethod lazyOwner;

    public ViewModelStoreSupplier(LazyMethod lazyOwner, byte kind) {
        this.kind = kind;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        LazyMethod lazyOwner = this.lazyOwner;
        // Kinds 0, 2, 4 and 6 return the owner's ViewModelStore. Kinds 1, 3 and 5, and any other
        // value, return creation extras.
        switch (kind) {
            case 0:
                return ((ViewModelStoreHolder) lazyOwner.getValue()).getViewModelStore();
            case 1:
                ViewModelStoreHolder viewModelOwner = (ViewModelStoreHolder) lazyOwner.getValue();
                // An owner that is not a ViewModelOwner yields EmptyExtras.INSTANCE, never null.
                ViewModelOwner viewModelOwner2 = viewModelOwner instanceof ViewModelOwner ? (ViewModelOwner) viewModelOwner : null;
                return viewModelOwner2 != null ? viewModelOwner2.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 2:
                return ((ViewModelStoreHolder) lazyOwner.getValue()).getViewModelStore();
            case 3:
                ViewModelStoreHolder viewModelOwner3 = (ViewModelStoreHolder) lazyOwner.getValue();
                ViewModelOwner viewModelOwner4 = viewModelOwner3 instanceof ViewModelOwner ? (ViewModelOwner) viewModelOwner3 : null;
                return viewModelOwner4 != null ? viewModelOwner4.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 4:
                return ((ViewModelStoreHolder) lazyOwner.getValue()).getViewModelStore();
            case 5:
                ViewModelStoreHolder viewModelOwner5 = (ViewModelStoreHolder) lazyOwner.getValue();
                ViewModelOwner viewModelOwner6 = viewModelOwner5 instanceof ViewModelOwner ? (ViewModelOwner) viewModelOwner5 : null;
                return viewModelOwner6 != null ? viewModelOwner6.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
            case 6:
                return ((ViewModelStoreHolder) lazyOwner.getValue()).getViewModelStore();
            default:
                ViewModelStoreHolder viewModelOwner7 = (ViewModelStoreHolder) lazyOwner.getValue();
                ViewModelOwner viewModelOwner8 = viewModelOwner7 instanceof ViewModelOwner ? (ViewModelOwner) viewModelOwner7 : null;
                return viewModelOwner8 != null ? viewModelOwner8.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
        }
    }
}
