/*
 * Supplies one value from the owner fragment's host activity each time it is invoked: kind 0 gives
 * the view-model store, kind 1 the default creation extras, and any other kind the default
 * view-model factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.Objects;

public final class ActivityScopeSupplier implements Function0 {
   public final byte kind;
   public final ChannelsFragment owner;

   public ActivityScopeSupplier(ChannelsFragment owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      ChannelsFragment owner = this.owner;
      // The activity is looked up on every invoke and not at construction, so the supplier can be
      // created early and reads the activity only when a value is requested.
      switch (kind) {
         case 0: {
            ViewModelStorage viewModelStore = owner.requireActivity().getViewModelStore();
            Objects.requireNonNull(viewModelStore);
            return viewModelStore;
         }
         case 1: {
            ViewModelCreationData creationExtras = owner.requireActivity().getDefaultViewModelCreationExtras();
            Objects.requireNonNull(creationExtras);
            return creationExtras;
         }
         default: {
            ViewModelFactory factory = owner.requireActivity().getDefaultViewModelProviderFactory();
            Objects.requireNonNull(factory);
            return factory;
         }
      }
   }
}
