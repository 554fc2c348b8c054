/*
 * Controls when a saved-state registry attaches to its owner's lifecycle. performAttach succeeds
 * only on the first call and only while the owner's LifecycleRegistry is still INITIALIZED. It
 * runs the restore callback, adds a LifecycleAttachObserver and then marks the controller
 * attached. Any other call goes to StateErrors.fail instead.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRegistryController {
   public boolean attached;
   public final Tracer components;
   public final SavedStateRegistryOwner owner;
   public final LinkedHashMap providers;
   public boolean restored;
   public Bundle restoredState;
   public final RestoreAction restoreCallback;
   public boolean savingAllowed;

   public SavedStateRegistryController(SavedStateRegistryOwner owner, RestoreAction restoreCallback) {
      this.owner = owner;
      this.restoreCallback = restoreCallback;
      this.components = new Tracer((byte)29);
      this.providers = new LinkedHashMap();
      this.savingAllowed = true;
   }

   public final void performAttach() {
      LifecycleOwner lifecycleOwner = this.owner;
      // The cast requires the owner's lifecycle to be a LifecycleRegistry; any other type throws
      // ClassCastException.
      if (((LifecycleRegistry)lifecycleOwner.getLifecycle()).state == State.INITIALIZED) {
         if (!this.attached) {
            this.restoreCallback.invoke();
            lifecycleOwner.getLifecycle().addObserver(new LifecycleAttachObserver(this, (byte)2));
            this.attached = true;
            return;
         }

         StateErrors.fail("SavedStateRegistry was already attached.");
         return;
      }

      StateErrors.fail("Restarter must be created only during owner's initialization stage");
   }
}
