/*
 * Declares how an owner supplies its default view-model creation extras and factory.
 */
package unnamed;

public interface ViewModelOwner {
    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
