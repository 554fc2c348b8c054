/*
 * A Function0 that supplies from the host activity its ViewModelStore (which 0), its default
 * CreationExtras (1), or its default ViewModelProvider.Factory (any other value). This lets view
 * models be shared at activity scope. requireActivity throws IllegalStateException when the
 * fragment is not attached.
 */
package unnamed;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier2 implements Function0 {

   public final byte which;
   public final AddPhonePassFragment fragment;

   public ViewModelStoreSupplier2(AddPhonePassFragment fragment, byte which) {
      this.which = which;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      byte kind = this.which;
      androidx.fragment.app.Fragment owner = this.fragment;
      if(kind == 0) {
         ViewModelStore store = owner.requireActivity().getViewModelStore();
         store.getClass();
         return store;
      } else if(kind == 1) {
         CreationExtras extras = owner.requireActivity().getDefaultViewModelCreationExtras();
         extras.getClass();
         return extras;
      } else {
         ViewModelProvider.Factory factory = owner.requireActivity().getDefaultViewModelProviderFactory();
         factory.getClass();
         return factory;
      }
   }
}
