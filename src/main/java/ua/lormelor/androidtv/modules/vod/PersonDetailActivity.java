/*
 * Shows a person's details and their titles in a grid. onCreate inflates activity_person_detail,
 * looks up each required child by id and throws naming the first one missing. It then stores the
 * views in an EmptyHistoryViews holder and starts loading the person given by the people_id extra
 * through the VodPlaybackViewModel, whose metadata state it observes. The back key moves focus in
 * steps, from the grid to the info panel and from elsewhere to the back button, before it leaves
 * the screen. showLoading delays the loading indicator by one second.
 */
package ua.lormelor.androidtv.modules.vod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.vod.People;

import unnamed.ContextHelper;
import unnamed.CallbackDispatcher2;
import unnamed.ClickListener3;
import unnamed.ContentLauncherFragment;
import unnamed.DelegatingFunctionAdapter;
import unnamed.EmptyHistoryViews;
import unnamed.FocusState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemLoadContinuation;
import androidx.lifecycle.ViewModelLazy;
import unnamed.Logger3;
import androidx.lifecycle.LiveData;
import unnamed.LoadingState;
import unnamed.LoadingWidgetTask;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Reflection;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewModelProviderSource;
import unnamed.VodPlaybackViewModel;

public final class PersonDetailActivity extends ContentLauncherFragment {
    public static final int $stable = 0;
    /**
     * Assigned in onCreate once every view is found; each access before that throws
     * UninitializedPropertyAccessException, and the throw null after it is never reached.
     */
    public EmptyHistoryViews binding;

    public People person;
    public final ViewModelLazy personViewModel;

    public final FocusState backPressedListener;

    public final ActivityResultLauncher<Intent> resultLauncher;

    public PersonDetailActivity() {
        final ViewModelProviderSource factoryProducer = new ViewModelProviderSource(this, (byte) 0);
        this.personViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VodPlaybackViewModel.class),
                new ViewModelProviderSource(this, (byte) 1),
                factoryProducer,
                new ViewModelProviderSource(this, (byte) 2)
        );
        this.backPressedListener = new FocusState(this);
        // Registered in the constructor because registerForActivityResult must be called before
        // the activity is started; onCreate later hands it to the inherited launcher field.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new FocusState(this)
        );
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ContextHelper.INSTANCE.wrap(base, true));
    }

    /**
     * Calls the superclass onCreate directly, so ContentLauncherFragment's own creation steps run
     * before this class inflates its layout.
     */
    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onBackPressed() {
        EmptyHistoryViews binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Back is handled in three cases: grid focused, then the info panel is shown and focused;
        // back button not focused, then it takes focus; back button focused, then default back
        // handling closes the screen.
        if (((MyVerticalbGridView) binding.grid).hasFocus()) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout) binding.personInfo).setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((LinearLayout) binding.personInfo).requestFocus();
        } else {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            if (!((WidgetBack) binding.back).hasFocus()) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((WidgetBack) binding.back).requestFocus();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.onCreateInternal(savedInstanceState);
        // Inflated with no parent, because the root view is attached afterwards through
        // setContentView.
        final View view = this.getLayoutInflater().inflate(R.layout.activity_person_detail, null, false);
        // id always holds the last id looked up, so when the chain below stops at a missing view,
        // the exception after it names exactly that view.
        int id = R.id.back;
        final WidgetBack back = (WidgetBack) ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.career;
            // The career view must exist for binding to succeed, yet it is not stored in the
            // holder.
            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                // The inflated root itself is the BrowseFrameLayout; the cast assumes the layout's
                // top element has that type.
                final BrowseFrameLayout root = (BrowseFrameLayout) view;
                id = R.id.grid;
                final MyVerticalbGridView grid = (MyVerticalbGridView) ViewBindings.findChildViewById(view, id);
                if (grid != null) {
                    id = R.id.loading;
                    final WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(view, id);
                    if (loading != null) {
                        id = R.id.name;
                        final TextView name = (TextView) ViewBindings.findChildViewById(view, id);
                        if (name != null) {
                            id = R.id.original_name;
                            final TextView originalName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (originalName != null) {
                                id = R.id.person_info;
                                final LinearLayout personInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (personInfo != null) {
                                    id = R.id.row_header;
                                    final TextView rowHeader = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (rowHeader != null) {
                                        id = R.id.story;
                                        final TextView story = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (story != null) {
                                            final EmptyHistoryViews newBinding = new EmptyHistoryViews();
                                            newBinding.back = back;
                                            newBinding.root = root;
                                            newBinding.grid = grid;
                                            newBinding.loading = loading;
                                            newBinding.name = name;
                                            newBinding.originalName = originalName;
                                            newBinding.personInfo = personInfo;
                                            newBinding.rowHeader = rowHeader;
                                            newBinding.story = story;
                                            this.binding = newBinding;
                                            // The binding is stored before setContentView, so
                                            // later callbacks that read this.binding find it set.
                                            this.setContentView(root);
                                            // A missing people_id extra gives 0, and that 0 is
                                            // passed on to the load below unchanged.
                                            final long peopleId = this.getIntent().getLongExtra("people_id", 0L);
                                            Logger3.d(new Object[0]);
                                            EmptyHistoryViews current = this.binding;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }

                                            ((WidgetBack) current.back).setOnClickListener(new ClickListener3(this, (byte) 0));
                                            ViewModelLazy lazy = this.personViewModel;
                                            VodPlaybackViewModel viewModel = (VodPlaybackViewModel) lazy.getValue();
                                            ((MutableLiveData) viewModel.getMetadataState().getValue()).setValue(new LoadingState(true));
                                            // Launched in the view model's scope, so the load is
                                            // cancelled when the view model is cleared rather than
                                            // when this activity is destroyed.
                                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ItemLoadContinuation(viewModel, peopleId, null, (byte) 1));
                                            LiveData state = (MutableLiveData) ((VodPlaybackViewModel) lazy.getValue()).getMetadataState().getValue();

                                            CallbackDispatcher2 callback = new CallbackDispatcher2(this, (byte) 16);
                                            // Observing with this activity as lifecycle owner
                                            // delivers the current state, and each later one,
                                            // while the activity is started.
                                            state.observe(this, new DelegatingFunctionAdapter(callback, (byte) 9));
                                            // The inherited launcher field receives the launcher
                                            // registered in the constructor; before this line it
                                            // holds whatever the superclass set.
                                            this.launcher = this.resultLauncher;
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child is missing. getResourceName turns the id into its
        // "package:type/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passing true clears every pending callback on the widget's handler and schedules the show
     * task 1000 ms later; passing false hides the widget.
     */
    public final void showLoading(boolean state) {
        EmptyHistoryViews binding = this.binding;
        if (state) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Shows the indicator only if loading takes longer than a second.
            WidgetLoading loading = (WidgetLoading) binding.loading;
            Handler handler = loading.handler;
            // Removing all pending callbacks means repeated calls with true restart the one-second
            // delay instead of stacking several show tasks.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new LoadingWidgetTask(loading, (byte) 1), 1000L);
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((WidgetLoading) binding.loading).hide();
        }
    }
}
