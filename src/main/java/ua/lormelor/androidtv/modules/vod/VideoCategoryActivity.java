/*
 * Lists one video category in a six-column leanback grid, with optional filters and a playing
 * graphic background. onCreate binds the required views, throwing if any is missing, reads
 * can_filter and calls loadCategory. With a non-empty "slug" extra, loadCategory hands off to a
 * lifecycle-scoped coroutine; otherwise it reads category_id and calls setupViews. setupViews
 * configures the grid, optionally observes and loads filters, calls setupGrid and wires the focus
 * listeners. setupGrid creates a paging HistoryController, starts page loading in the view model's
 * scope and attaches the adapter. IdlingCounter and Analytics are registered in onCreate and
 * released in onDestroy. Background playback is enabled in onResume, and disabled and reset in
 * onPause.
 */
package ua.lormelor.androidtv.modules.vod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.util.ViewUtils;
import ua.lormelor.androidtv.viewmodels.FilterViewModel;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;
import ua.lormelor.common.models.vod.FilterCategory;
import ua.lormelor.common.models.vod.Video;

import unnamed.ActionDispatcher2;
import unnamed.Analytics;
import unnamed.AppUtils2;
import unnamed.ContextHelper;
import unnamed.ActivityVideoCategoryBinding;
import unnamed.CallbackHandler;
import unnamed.CategoryViewModel;
import unnamed.ChildFocusCallback;
import unnamed.ColorPalette;
import unnamed.ContentLauncherFragment;
import unnamed.DelegatingFunctionAdapter;
import unnamed.HistoryController;
import unnamed.IdlingCounter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemDiffCallback;
import androidx.lifecycle.ViewModelLazy;
import unnamed.ListRowConfig;
import unnamed.Logger3;
import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function2;
import unnamed.LoadRequestJobKt;
import unnamed.MultiActionSuspendLambda;
import kotlin.jvm.internal.Reflection;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.VideoCategoryAction;
import unnamed.VideoFilterDialog;
import unnamed.ViewActionBinder;
import unnamed.ViewModelProviderSource;
import androidx.viewbinding.ViewBindings;

public final class VideoCategoryActivity extends ContentLauncherFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreate once every required view is found; each later access checks it and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public ActivityVideoCategoryBinding binding;
    public final ViewModelLazy categoryViewModel;

    public final ViewModelLazy filterViewModel;

    public boolean flag;
    /**
     * -1 means no category chosen yet, and setupGrid returns without building a grid while it
     * holds that value.
     */
    public int categoryId = -1;
    /**
     * Created afresh on each setupGrid call; it serves both as the grid's data adapter and as the
     * sink for the page-loading task.
     */
    public HistoryController pager;

    public String slug = "";
    /**
     * Read in onCreate before loadCategory runs, so setupViews sees the intent's value when it
     * decides whether to load filters.
     */
    public boolean canFilter;

    public FilterCategory filterCategory;

    public VideoFilterDialog filterHelper;
    public Video selectedVideo;

    /**
     * Registered in the constructor, as registerForActivityResult requires, and only handed to the
     * launcher field inside setupViews.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public VideoCategoryActivity() {
        final ViewModelProviderSource categoryFactory = new ViewModelProviderSource(this, (byte) 0);
        this.categoryViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CategoryViewModel.class),
                new ViewModelProviderSource(this, (byte) 1),
                categoryFactory,
                new ViewModelProviderSource(this, (byte) 2)
        );
        final ViewModelProviderSource filterFactory = new ViewModelProviderSource(this, (byte) 0);
        this.filterViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FilterViewModel.class),
                new ViewModelProviderSource(this, (byte) 1),
                filterFactory,
                new ViewModelProviderSource(this, (byte) 2)
        );
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CallbackHandler(this)
        );
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ContextHelper.INSTANCE.wrap(base, true));
    }


    public final void setupGrid() {
        Logger3.d(new Object[0]);
        // Guards against a grid with no category: on the slug path categoryId stays -1 unless
        // something else assigns it.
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
        // A Kotlin Ref box starting at true; the listener holds the box, so any change it makes to
        // the value persists between its calls.
        Ref.BooleanRef flagHolder = new Ref.BooleanRef();
        flagHolder.element = true;
        ActionDispatcher2 listener = new ActionDispatcher2(this, flagHolder, (byte) 19);
        this.pager.addListener(listener);
        CategoryViewModel vm = (CategoryViewModel) this.categoryViewModel.getValue();
        int staticId = this.categoryId;
        // The task gets the view model, the category id, nine nulls for its other arguments and
        // the pager it fills.
        Function2 request = LoadRequestJobKt.loadPagesTask(vm,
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
                this.pager
        );
        // Launched in the view model's scope, so loading is cancelled when the view model is
        // cleared rather than when this activity is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, request);


        ItemBridgeAdapter adapter = new ItemBridgeAdapter();
        ViewActionBinder binder = new ViewActionBinder(this, (byte) 7);
        adapter.setAdapterListener(binder);

        // The HistoryController is the ObjectAdapter behind the ItemBridgeAdapter, so items it
        // receives from the loading task reach the grid through it.
        adapter.setAdapter(this.pager);
        // Zoom index 2 is leanback's FocusHighlight.ZOOM_FACTOR_MEDIUM, and false turns off
        // dimming of unfocused items.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, 2, false);

        ActivityVideoCategoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VerticalGridView) binding.grid).setAdapter(adapter);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VerticalGridView grid = (VerticalGridView) binding.grid;
        // Fixes the grid at six items per row; for example, item 13 is in the third row.
        grid.setNumColumns(6);
    }

    @Override
    public final void onBackPressed() {
        ActivityVideoCategoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Back only scrolls when the grid has focus and its selection is past position 0. With
        // item 13 selected, the first back scrolls to 0 and the second leaves the screen.
        if (((VerticalGridView) binding.grid).hasFocus()) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Back first scrolls the grid to the top before leaving.
            if (((VerticalGridView) binding.grid).getSelectedPosition() > 0) {
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((VerticalGridView) binding.grid).setSelectedPositionSmooth(0);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Calls the superclass onCreate through a helper before inflating, so
        // ContentLauncherFragment's own setup runs first.
        onCreateInternal(savedInstanceState);
        Logger3.d(new Object[0]);
        // Incremented here and decremented in onDestroy, so each created instance is counted until
        // it is destroyed.
        IdlingCounter.increment();
        // id always holds the last id looked up, so the exception after the chain names the first
        // missing view.
        View view = this.getLayoutInflater().inflate(R.layout.activity_video_category, null, false);
        int id = R.id.close;
        // The close, filters and filters_list views and the four guidelines must exist for binding
        // to succeed, yet none of them is stored in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
            final BrowseConstraingLayout root = (BrowseConstraingLayout) view;
            id = R.id.filters;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.filters_arrow;
                final FrameLayout filtersArrow = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (filtersArrow != null) {
                    id = R.id.filters_list;
                    if ((VerticalGridView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.graphic_background;
                        final WidgetGraphicBackground background = (WidgetGraphicBackground) ViewBindings.findChildViewById(view, id);
                        if (background != null) {
                            id = R.id.grid;
                            final VerticalGridView grid = (VerticalGridView) ViewBindings.findChildViewById(view, id);
                            if (grid != null) {
                                id = R.id.guideline_bottom;
                                if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.guideline_left;
                                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.guideline_right;
                                        if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.guideline_top;
                                            if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.loading;
                                                final ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                if (loadingBar != null) {
                                                    id = R.id.no_available_movies;
                                                    final TextView noAvailableMovies = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (noAvailableMovies != null) {
                                                        id = R.id.top_logo;
                                                        final ImageView topLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (topLogo != null) {
                                                            id = R.id.video_description;
                                                            final WidgetVideoDescription description = (WidgetVideoDescription) ViewBindings.findChildViewById(view,
                                                                    id);
                                                            if (description != null) {
                                                                // The inflated root is passed in both of the first
                                                                // two positions; setupViews later casts
                                                                // binding.contentLayout to BrowseConstraingLayout,
                                                                // the root's own type.
                                                                this.binding = new ActivityVideoCategoryBinding(root, root, filtersArrow, background,
                                                                        grid, loadingBar, noAvailableMovies, topLogo, description);
                                                                this.setContentView(root);
                                                                ActivityVideoCategoryBinding binding1 = this.binding;
                                                                if (binding1 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }

                                                                ((WidgetVideoDescription) binding1.description).setBrandColor(ColorPalette.accentColor);

                                                                // A missing can_filter extra gives false, so no
                                                                // filters are loaded for that screen.
                                                                this.canFilter = this.getIntent().getBooleanExtra("can_filter", false);
                                                                Logger3.d();

                                                                // Called after binding and canFilter are set,
                                                                // because setupViews, which loadCategory may call,
                                                                // reads both.
                                                                this.loadCategory();
                                                                // Registered under the same string that onDestroy
                                                                // passes to Analytics.unregister.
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

        // Reached only when a required child is missing. getResourceName gives the id's
        // "package:type/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Reverses the increment from onCreate and then counts down, before the superclass
        // onDestroy runs.
        IdlingCounter.decrement();
        IdlingCounter.countDown();
        Analytics.unregister("VideoCategoryActivity");
        // The superclass onDestroy runs last, after the counters and the Analytics registration
        // have been released.
        this.onDestroyInternal();
    }

    @Override
    public final void onPause() {
        // Background playback is stopped and reset before the superclass pauses; onResume only
        // re-enables playing and does not undo the reset.
        this.pauseBackground();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityVideoCategoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((WidgetGraphicBackground) binding.background).setCanPlay(true);
    }

    public final void showLoading(boolean state) {
        if (state) {
            ActivityVideoCategoryBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar bar = (ProgressBar) binding.loadingBar;
            // Fades the progress bar in over 250 ms when state is true; false fades it out through
            // fadeOutDefault.
            AppUtils2.fadeIn(bar, 250L);
        } else {
            ActivityVideoCategoryBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar bar = (ProgressBar) binding.loadingBar;
            AppUtils2.fadeOutDefault(bar, null, 3);
        }
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void onDestroyInternal() {
        super.onDestroy();
    }

    public final void loadCategory() {
        // A missing slug extra becomes an empty string, so it takes the category_id path below.
        String dataUrl = this.getIntent().getStringExtra("slug");
        if (dataUrl == null) {
            dataUrl = "";
        }

        if (dataUrl.length() > 0) {
            // A non-empty slug is handed, with this activity, to a coroutine in the lifecycle
            // scope, and this path returns without reading category_id or calling setupViews
            // itself.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new MultiActionSuspendLambda((VideoCategoryActivity) this, dataUrl, null, (byte) 14)
            );
            return;
        }

        // A missing category_id gives 0 rather than -1, so setupGrid still builds a grid for
        // category 0.
        this.categoryId = this.getIntent().getIntExtra("category_id", 0);
        this.setupViews();
    }

    public final void setupViews() {
        if (this.canFilter) {
            ViewModelLazy lazy = this.filterViewModel;
            LiveData liveData = ((FilterViewModel) lazy.getValue()).getFilters();
            VideoCategoryAction param = new VideoCategoryAction(this, (byte) 1);
            DelegatingFunctionAdapter listener = new DelegatingFunctionAdapter(param, (byte) 25);
            // The observer is attached before loadFilters runs, so the loaded filters reach it;
            // binding to this lifecycle stops delivery after destroy.
            liveData.observe(this, listener);
            ((FilterViewModel) lazy.getValue()).loadFilters(true);
        }

        ActivityVideoCategoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        VerticalGridView grid = (VerticalGridView) binding.grid;
        // 0 is WINDOW_ALIGN_NO_EDGE and -1 is leanback's value that turns off percent-based
        // offsets. With both pixel offsets at 0, the selected item's top stays at the grid's top
        // edge.
        grid.setWindowAlignment(0);
        grid.setWindowAlignmentOffsetPercent(-1.0F);
        grid.setWindowAlignmentOffset(0);
        grid.setItemAlignmentOffsetPercent(-1.0F);
        grid.setItemAlignmentOffset(0);

        // Runs after categoryId is set and after the alignment above, so the adapter goes onto a
        // grid that is already configured.
        this.setupGrid();

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewUtils.showLogo((ImageView) binding.topLogo);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((BrowseConstraingLayout) binding.contentLayout).setOnFocusSearchListener(new CallbackHandler(this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((BrowseConstraingLayout) binding.contentLayout).setOnChildFocusListener(new ChildFocusCallback(this));
        this.launcher = this.resultLauncher;
    }

    /**
     * Stops the background from playing first and then resets its playback; onResume later allows
     * playing again.
     */
    public final void pauseBackground() {
        ActivityVideoCategoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((WidgetGraphicBackground) binding.background).setCanPlay(false);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((WidgetGraphicBackground) binding.background).resetPlayback();
    }
}
