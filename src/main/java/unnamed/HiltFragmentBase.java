/*
 * Fragment base that lazily creates an ActivityComponentHolder, wraps the fragment's context in a
 * ContextWrapper and runs a one-time injection step on attach. Both onAttach overloads call
 * initializeComponentContext before reaching the component and share the injected flag, so the
 * step runs once per instance whichever overload the framework calls. getContext hands out the
 * wrapper, and the default view-model factory is rebuilt from this fragment and the inherited
 * factory.
 */
package unnamed;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.Objects;

public abstract class HiltFragmentBase extends BrowseFragment2 implements ComponentManagerOwner {
   public ContextWrapper contextWrapper;
   /**
    * volatile lets the double-checked creation in generatedComponent publish a fully built holder
    * to other threads.
    */
   public volatile ActivityComponentHolder componentManager;
   public boolean hasContext = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Checked again inside the lock so two threads racing here create only one holder.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentHolder(this);
            }
         }
      }
      return this.componentManager.generated();
   }

   @Override
   public final Context getContext() {
      // Before attach the platform context is null and hasContext is false, so null is returned;
      // otherwise the wrapper is built if needed and returned.
      if (super.getContext() == null && !this.hasContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Throws if an existing wrapper was built over a different activity, which happens when the
      // same instance is attached again elsewhere.
      Checks.checkArgument(contextWrapper == null || contextWrapper.getBaseContext() == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      // The flag is set before the component is fetched, so a second attach skips this block.
      if (!this.injected) {
         this.injected = true;
         HiltComponentImpl injector = (HiltComponentImpl) this.generatedComponent();
         ModuleVodFragment fragment = (ModuleVodFragment) this;
         Objects.requireNonNull(injector);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views receive a ContextWrapper over the inflater's context instead of the raw
      // one.
      return inflater.cloneInContext(new ContextWrapper(inflater.getContext()));
   }

   public final void initializeComponentContext() {
      // Only the first call builds the wrapper and sets hasContext; later calls keep both even if
      // the platform context changes.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ContextWrapper(context);
         this.hasContext = AppInfo.checkFragmentFix(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         HiltComponentImpl injector = (HiltComponentImpl) this.generatedComponent();
         ModuleVodFragment fragment = (ModuleVodFragment) this;
         Objects.requireNonNull(injector);
      }
   }
}
