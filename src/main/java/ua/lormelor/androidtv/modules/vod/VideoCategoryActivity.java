package ua.lormelor.androidtv.modules.vod;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;
import ua.lormelor.common.models.vod.FilterCategory;
import ua.lormelor.common.models.vod.Video;

import unnamed.ActionDispatcher2;
import unnamed.Analytics;
import unnamed.ApiErrorUtils;
import unnamed.AppUtils2;
import unnamed.ArraysUtil;
import unnamed.BindingHolder;
import unnamed.BooleanHolder;
import unnamed.CallbackHandler;
import unnamed.CategoryProducer;
import unnamed.CategoryViewModel;
import unnamed.ChildFocusCallback;
import unnamed.ColorPalette;
import unnamed.ComponentManagerHolder;
import unnamed.ContentLauncherFragment;
import unnamed.ContextAvailableCallback;
import unnamed.CoroutineLauncher;
import unnamed.DelegatingFunctionAdapter;
import unnamed.FilterViewModel;
import unnamed.GeneratedComponentManager;
import unnamed.HistoryController;
import unnamed.IdlingCounter;
import unnamed.Intrinsics;
import unnamed.ItemBridgeAdapter;
import unnamed.ItemDiffCallback;
import unnamed.LazyViewModel;
import unnamed.ListRowConfig;
import unnamed.ListenerRegistry;
import unnamed.LiveData2;
import unnamed.LoadRequestJob;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MultiActionSuspendLambda;
import unnamed.PresenterHelper;
import unnamed.Reflection;
import unnamed.ResultContract;
import unnamed.ResultHandler;
import unnamed.VideoCategoryAction;
import unnamed.VideoFilterDialog;
import unnamed.ViewActionBinder;
import unnamed.ViewFinder;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.ViewUtils;

public final class VideoCategoryActivity extends ContentLauncherFragment implements GeneratedComponentManager {
    public static final int $stable = 0;
    public BindingHolder binding;
    public final Object lock = new Object();
    public volatile ComponentManagerHolder componentManager;
    public boolean injected = false;
    public final LazyViewModel categoryViewModel;

    public final LazyViewModel filterViewModel;

    public boolean flag;
    public int categoryId = -1;
    public HistoryController pager;

    public String slug = "";
    public boolean canFilter;

    public FilterCategory filterCategory;

    public VideoFilterDialog filterHelper;
    public Video selectedVideo;

    public final ResultHandler resultLauncher;

    public VideoCategoryActivity() {
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, (byte) 11));
        final CategoryProducer categoryFactory = new CategoryProducer(this, (byte) 0);
        this.categoryViewModel = new LazyViewModel(Reflection.newReflection(CategoryViewModel.class),
                new CategoryProducer(this, (byte) 1),
                categoryFactory,
                new CategoryProducer(this, (byte) 2)
        );
        final CategoryProducer filterFactory = new CategoryProducer(this, (byte) 3);
        this.filterViewModel = new LazyViewModel(Reflection.newReflection(FilterViewModel.class),
                new CategoryProducer(this, (byte) 4),
                filterFactory,
                new CategoryProducer(this, (byte) 5)
        );
        this.resultLauncher = registerForActivityResult(new ResultContract((byte) 1),
                new CallbackHandler(this)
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

    public final void setupGrid() {
        ListenerRegistry.EMPTY_INSTANCE.d(new Object[0]);
        if (this.categoryId == -1) {
            return;
        }

        ListRowConfig config = new ListRowConfig(14,
                true,
                false
        );
        this.pager = new HistoryController(config,
                new ItemDiffCallback((byte) 8)
        );
        BooleanHolder flagHolder = new BooleanHolder();
        flagHolder.value = true;
        ActionDispatcher2 listener = new ActionDispatcher2(this, flagHolder, (byte) 19);
        this.pager.addListener(listener);
        CategoryViewModel vm = (CategoryViewModel) this.categoryViewModel.getValue();
        int staticId = this.categoryId;
        LoadRequestJob request = new LoadRequestJob(vm,
                staticId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                this.pager,
                null,
                (byte) 1
        );
        CoroutineLauncher.launch(ApiErrorUtils.viewModelScope(vm), null, request, 3);

        ItemBridgeAdapter adapter = new ItemBridgeAdapter();
        ViewActionBinder binder = new ViewActionBinder(this, (byte) 7);
        adapter.adapterListener = binder;

        adapter.setAdapter(this.pager);
        PresenterHelper.setupFocusZoom(adapter, 2);

        BindingHolder binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        ((VerticalGridView) binding.grid).setAdapter(adapter);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        VerticalGridView grid = (VerticalGridView) binding.grid;
        grid.setNumColumns(6);
    }

    @Override
    public final void onBackPressed() {
        BindingHolder binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        if (((VerticalGridView) binding.grid).hasFocus()) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            // Back first scrolls the grid to the top before leaving.
            if (((VerticalGridView) binding.grid).getSelectedPosition() > 0) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((VerticalGridView) binding.grid).i0(0);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateInternal(savedInstanceState);
        ListenerRegistry.EMPTY_INSTANCE.d(new Object[0]);
        IdlingCounter.acquire();
        View view = this.getLayoutInflater().inflate(R.layout.activity_video_category, null, false);
        int id = R.id.close;
        if ((ImageView) ViewFinder.findChildViewById(view, id) != null) {
            final BrowseConstraingLayout root = (BrowseConstraingLayout) view;
            id = R.id.filters;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) != null) {
                id = R.id.filters_arrow;
                final FrameLayout filtersArrow = (FrameLayout) ViewFinder.findChildViewById(view, id);
                if (filtersArrow != null) {
                    id = R.id.filters_list;
                    if ((VerticalGridView) ViewFinder.findChildViewById(view, id) != null) {
                        id = R.id.graphic_background;
                        final WidgetGraphicBackground background = (WidgetGraphicBackground) ViewFinder.findChildViewById(view, id);
                        if (background != null) {
                            id = R.id.grid;
                            final VerticalGridView grid = (VerticalGridView) ViewFinder.findChildViewById(view, id);
                            if (grid != null) {
                                id = R.id.guideline_bottom;
                                if ((Guideline) ViewFinder.findChildViewById(view, id) != null) {
                                    id = R.id.guideline_left;
                                    if ((Guideline) ViewFinder.findChildViewById(view, id) != null) {
                                        id = R.id.guideline_right;
                                        if ((Guideline) ViewFinder.findChildViewById(view, id) != null) {
                                            id = R.id.guideline_top;
                                            if ((Guideline) ViewFinder.findChildViewById(view, id) != null) {
                                                id = R.id.loading;
                                                final ProgressBar loadingBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
                                                if (loadingBar != null) {
                                                    id = R.id.no_available_movies;
                                                    final TextView noAvailableMovies = (TextView) ViewFinder.findChildViewById(view, id);
                                                    if (noAvailableMovies != null) {
                                                        id = R.id.top_logo;
                                                        final ImageView topLogo = (ImageView) ViewFinder.findChildViewById(view, id);
                                                        if (topLogo != null) {
                                                            id = R.id.video_description;
                                                            final WidgetVideoDescription description = (WidgetVideoDescription) ViewFinder.findChildViewById(view,
                                                                    id);
                                                            if (description != null) {
                                                                this.binding = new BindingHolder(root, root, filtersArrow, background,
                                                                        grid, loadingBar, noAvailableMovies, topLogo, description, (byte) 0);
                                                                this.setContentView(root);
                                                                BindingHolder binding1 = this.binding;
                                                                if (binding1 == null) {
                                                                    Intrinsics.throwUninitialized("binding");
                                                                    throw null;
                                                                }

                                                                ((WidgetVideoDescription) binding1.description).setBrandColor(ColorPalette.brandColor);
                                                                this.canFilter = this.getIntent().getBooleanExtra("can_filter", false);
                                                                Logger3.d();

                                                                this.loadCategory();
                                                                Analytics.register("VideoCategoryActivity",
                                                                        this,
                                                                        new VideoCategoryAction(this, (byte) 0)
                                                                );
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
                        }
                    }
                }
            }
        }

        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        IdlingCounter.release();
        IdlingCounter.clear();
        Analytics.unregister("VideoCategoryActivity");
        this.onDestroyInternal();
    }

    @Override
    public final void onPause() {
        this.pauseBackground();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BindingHolder binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        ((WidgetGraphicBackground) binding.background).setCanPlay(true);
    }

    public final void showLoading(boolean state) {
        if (state) {
            BindingHolder binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            ProgressBar bar = (ProgressBar) binding.loadingBar;
            AppUtils2.fadeIn(bar, 250L);
        } else {
            BindingHolder binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            ProgressBar bar = (ProgressBar) binding.loadingBar;
            AppUtils2.fadeOutDefault(bar, null, 3);
        }
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.componentManager().initSavedStateHolder();
    }

    public final void onDestroyInternal() {
        super.onDestroy();
        this.componentManager().clearSavedStateHolder();
    }

    public final void loadCategory() {
        String dataUrl = this.getIntent().getStringExtra("slug");
        if (dataUrl == null) {
            dataUrl = "";
        }

        if (dataUrl.length() > 0) {
            CoroutineLauncher.launch(Intrinsics.lifecycleScope(this),
                    null,
                    new MultiActionSuspendLambda((VideoCategoryActivity) this, dataUrl, null, (byte) 14),
                    3
            );
            return;
        }

        this.categoryId = this.getIntent().getIntExtra("category_id", 0);
        this.setupViews();
    }

    public final void setupViews() {
        if (this.canFilter) {
            LazyViewModel lazy = this.filterViewModel;
            LiveData2 liveData = ((FilterViewModel) lazy.getValue()).getFilters();
            VideoCategoryAction param = new VideoCategoryAction(this, (byte) 1);
            DelegatingFunctionAdapter listener = new DelegatingFunctionAdapter(param, (byte) 25);
            liveData.observe(this, listener);
            ((FilterViewModel) lazy.getValue()).loadFilters(true);
        }

        BindingHolder binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        VerticalGridView grid = (VerticalGridView) binding.grid;
        grid.setWindowAlignment(0);
        grid.setWindowAlignmentOffsetPercent(-1.0F);
        grid.setWindowAlignmentOffset(0);
        grid.setItemAlignmentOffsetPercent(-1.0F);
        grid.setItemAlignmentOffset(0);

        this.setupGrid();

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        ViewUtils.showLogo((ImageView) binding.topLogo);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        ((BrowseConstraingLayout) binding.contentLayout).setOnFocusSearchListener(new CallbackHandler(this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        ((BrowseConstraingLayout) binding.contentLayout).setOnChildFocusListener(new ChildFocusCallback(this));
        this.launcher = this.resultLauncher;
    }

    public final void pauseBackground() {
        BindingHolder binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        ((WidgetGraphicBackground) binding.background).setCanPlay(false);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }

        ((WidgetGraphicBackground) binding.background).stopPlayback();
    }
}
