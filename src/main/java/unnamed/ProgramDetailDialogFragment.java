/*
 * Shows a programme's details in a dialog and wires dependency injection into the fragment. On
 * attach, initializeComponentContext wraps the host context once. inject then takes a
 * ProgramRepository from the singleton component reached through generatedComponent. onCreateView
 * inflates the layout and builds a ProgramDetailBinding from the root and its seven child views.
 * onViewCreated then sets the back button's listener and starts a coroutine in the fragment's
 * lifecycle scope. getContext hands out the wrapper instead of the raw host context.
 */
package unnamed;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.Program;

public final class ProgramDetailDialogFragment extends DialogFragment implements GeneratedComponentManager {
   public ProgramDetailBinding binding;
   public Channel channel;
   /**
    * volatile lets the unlocked first check in generatedComponent see a fully built holder, even
    * when another thread made it.
    */
   public volatile ActivityComponentHolder componentManager;
   public ContextWrapper contextWrapper;
   /**
    * Set from AppInfo.checkFragmentFix when the wrapper is made. While it is false, getContext
    * reports null whenever the fragment has no host context.
    */
   public boolean disableGetContextFix;
   /**
    * Guards inject so the repository lookup happens once per instance, even though both onAttach
    * overloads call it.
    */
   public boolean injected;
   public ProgramRepository injector;
   public final Object lock;
   public Program program;

   public ProgramDetailDialogFragment() {
      this.disableGetContextFix = false;
      this.lock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // Lazily creates the component holder with double-checked locking
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentHolder(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // When detached, callers get null rather than the old wrapper, unless disableGetContextFix
      // was set when the wrapper was made.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      // requireActivity throws if the fragment is not attached, so the factory can only be built
      // while attached.
      return ViewModelFactoryProvider.createFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final int getTheme() {
      return R.style.MyDialogTheme;
   }

   public final void initializeComponentContext() {
      // The null check means the wrapper is made only once per instance and reused by later
      // attaches. That is why onAttach(Activity) checks that it still wraps the same activity.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ContextWrapper(context);
         this.disableGetContextFix = AppInfo.checkFragmentFix(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         HiltComponentImpl component = (HiltComponentImpl) this.generatedComponent();
         AppComponent appComponent = component.singletonComponent;
         this.injector = (ProgramRepository) appComponent.programRepositoryProvider.get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean valid;
      // A wrapper made on an earlier attach must wrap this same activity; otherwise checkState
      // throws IllegalStateException with the message below.
      if (wrapper != null && wrapper.getBaseContext() != activity) {
         valid = false;
      } else {
         valid = true;
      }

      Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_program_detail, null, false);
      // id is updated before each lookup, so if one fails it still names the first missing view
      // for the error message.
      int id = R.id.back;
      WidgetBack back = (WidgetBack) ViewBindings.findChildViewById(view, id);
      if (back != null) {
         id = R.id.backdrop;
         ImageView backdrop = (ImageView) ViewBindings.findChildViewById(view, id);
         if (backdrop != null) {
            id = R.id.loading;
            WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(view, id);
            if (loading != null) {
               id = R.id.program_description;
               TextView description = (TextView) ViewBindings.findChildViewById(view, id);
               if (description != null) {
                  id = R.id.program_info;
                  TextView info = (TextView) ViewBindings.findChildViewById(view, id);
                  if (info != null) {
                     id = R.id.program_time;
                     TextView time = (TextView) ViewBindings.findChildViewById(view, id);
                     if (time != null) {
                        id = R.id.program_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                           FrameLayout root = (FrameLayout) view;
                           this.binding = new ProgramDetailBinding(root, back, backdrop, loading, description, info, time, title);
                           return root;
                        }
                     }
                  }
               }
            }
         }
      }

      // On a missing view the error is logged and null is returned, with binding left unchanged.
      Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a ContextWrapper around the inflater's context instead of that context
      // itself.
      return inflater.cloneInContext(new ContextWrapper(inflater.getContext()));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // binding was set by onCreateView, so this step relies on that call having found every view.
      ProgramDetailBinding binding = this.binding;
      ((WidgetBack) binding.back).setOnClickListener(new ViewClickListener(this, (byte) 1));
      // The coroutine runs in the lifecycle scope, so it is cancelled when the fragment's
      // lifecycle is destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogSuspendLambda(this, null, (byte) 1));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Runs the same steps as onAttach(Activity) but without the same-activity check. The guards
      // in initializeComponentContext and inject make repeated calls harmless.
      this.initializeComponentContext();
      this.inject();
   }

   /** The programme guide's repository (ProgramInfoLoader loads the details through it). */
   public final ProgramRepository getProgramsRepo() {
      return this.injector;
   }
}
