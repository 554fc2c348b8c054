package ua.lormelor.androidtv.modules.vod;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.vod.People;

import unnamed.ApiErrorUtils;
import unnamed.ArraysUtil;
import unnamed.CallbackDispatcher2;
import unnamed.ClickListener3;
import unnamed.ComponentManagerHolder;
import unnamed.ContentLauncherFragment;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineLauncher;
import unnamed.DelegatingFunctionAdapter;
import unnamed.EmptyHistoryViews;
import unnamed.FocusState;
import unnamed.GeneratedComponentManager;
import unnamed.Intrinsics;
import unnamed.ItemLoadContinuation;
import unnamed.LazyViewModel;
import unnamed.ListenerRegistry;
import unnamed.LiveData2;
import unnamed.LoadingState;
import unnamed.LoadingWidgetTask;
import unnamed.Logger2;
import unnamed.MutableState;
import unnamed.PersonOwnerProducer;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.ResultHandler;
import unnamed.ViewFinder;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.VodPlaybackViewModel;

public final class PersonDetailActivity extends ContentLauncherFragment implements GeneratedComponentManager {
    public static final int $stable = 0;
    public EmptyHistoryViews binding;
    public final Object lock = new Object();
    public volatile ComponentManagerHolder componentManager;
    public boolean injected = false;

    public People person;
    public final LazyViewModel personViewModel;

    public final FocusState backPressedListener;

    public final ResultHandler resultLauncher;

    public PersonDetailActivity() {
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, (byte) 5));
        final PersonOwnerProducer factoryProducer = new PersonOwnerProducer(this, (byte) 0);
        this.personViewModel = new LazyViewModel(Reflection.newReflection(VodPlaybackViewModel.class),
                new PersonOwnerProducer(this, (byte) 1),
                factoryProducer,
                new PersonOwnerProducer(this, (byte) 2)
        );
        this.backPressedListener = new FocusState(this);
        this.resultLauncher = registerForActivityResult(new ResultContract((byte) 1),
                new FocusState(this)
        );
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ArraysUtil.wrapContext(base, true));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        ViewModelFactory defaultFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    public final ComponentManagerHolder componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManagerHolder(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.componentManager().initSavedStateHolder();
    }

    @Override
    public final void onBackPressed() {
        EmptyHistoryViews binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        if (((MyVerticalbGridView) binding.grid).hasFocus()) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }

            ((LinearLayout) binding.personInfo).setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }

            ((LinearLayout) binding.personInfo).requestFocus();
        } else {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }

            if (!((WidgetBack) binding.back).hasFocus()) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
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
        final View view = this.getLayoutInflater().inflate(R.layout.activity_person_detail, null, false);
        int id = R.id.back;
        final WidgetBack back = (WidgetBack) ViewFinder.findChildViewById(view, id);
        if (back != null) {
            id = R.id.career;
            if ((TextView) ViewFinder.findChildViewById(view, id) != null) {
                final BrowseFrameLayout root = (BrowseFrameLayout) view;
                id = R.id.grid;
                final MyVerticalbGridView grid = (MyVerticalbGridView) ViewFinder.findChildViewById(view, id);
                if (grid != null) {
                    id = R.id.loading;
                    final WidgetLoading loading = (WidgetLoading) ViewFinder.findChildViewById(view, id);
                    if (loading != null) {
                        id = R.id.name;
                        final TextView name = (TextView) ViewFinder.findChildViewById(view, id);
                        if (name != null) {
                            id = R.id.original_name;
                            final TextView originalName = (TextView) ViewFinder.findChildViewById(view, id);
                            if (originalName != null) {
                                id = R.id.person_info;
                                final LinearLayout personInfo = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                if (personInfo != null) {
                                    id = R.id.row_header;
                                    final TextView rowHeader = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (rowHeader != null) {
                                        id = R.id.story;
                                        final TextView story = (TextView) ViewFinder.findChildViewById(view, id);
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
                                            this.setContentView(root);
                                            final long peopleId = this.getIntent().getLongExtra("people_id", 0L);
                                            ListenerRegistry.EMPTY_INSTANCE.d(new Object[0]);
                                            EmptyHistoryViews current = this.binding;
                                            if (current == null) {
                                                Intrinsics.throwUninitialized("binding");
                                                throw null;
                                            }

                                            ((WidgetBack) current.back).setOnClickListener(new ClickListener3(this, (byte) 0));
                                            LazyViewModel lazy = this.personViewModel;
                                            VodPlaybackViewModel viewModel = (VodPlaybackViewModel) lazy.getValue();
                                            ((MutableState) viewModel.metadataState.getValue()).setValue(new LoadingState(true));
                                            CoroutineLauncher.launch(ApiErrorUtils.viewModelScope(viewModel), null, new ItemLoadContinuation(viewModel, peopleId, null, (byte) 1), 3);
                                            LiveData2 state = (MutableState) ((VodPlaybackViewModel) lazy.getValue()).metadataState.getValue();
                                            CallbackDispatcher2 callback = new CallbackDispatcher2(this, (byte) 16);
                                            state.observe(this, new DelegatingFunctionAdapter(callback, (byte) 9));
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

        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.componentManager().clearSavedStateHolder();
    }

    public final void showLoading(boolean state) {
        EmptyHistoryViews binding = this.binding;
        if (state) {
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }

            // Shows the indicator only if loading takes longer than a second.
            WidgetLoading loading = (WidgetLoading) binding.loading;
            Handler handler = loading.handler;
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new LoadingWidgetTask(loading, (byte) 1), 1000L);
        } else {
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }

            ((WidgetLoading) binding.loading).hide();
        }
    }
}
