/*
 * Dialog that browses a program guide in three grids: categories, the channels of the current
 * category, and one channel's programs grouped by day. onCreateView binds the layout into binding,
 * then onViewCreated fills the category grid from CategoryViewModel collections and calls
 * updateChannelList. loadPrograms starts a coroutine for pendingChannel, and onProgramsLoaded
 * accepts a program list only for that channel and lays it out through updateProgramList. The
 * selection fields currentCategory, selectedCategory, selectedChannel, pendingChannel and
 * selectedProgram are read by all of these. binding is null before onCreateView and after
 * onDestroyView, so every method that touches views needs the view to exist.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.models.vod.Collection;

/**
 * Dialog showing categories, their channels and the program guide of the chosen channel side by side.
 */
public final class ActivityFragment extends DialogFragment implements ChannelListener {
    public final List excludedChannelIds;
    public ContentMode airMode;
    /**
     * Holds the views found in onCreateView; null until then and again after onDestroyView, and
     * the methods here dereference it without a check.
     */
    public DialogEpgBinding binding;
    public final RecordButtonHandler categoryClickListener;
    /**
     * Category whose channels updateChannelList lists; if it or selectedCategory is null there,
     * the dialog dismisses itself.
     */
    public ChannelCategory currentCategory;
    /**
     * Program the EPG adapter highlights, chosen in updateProgramList from selectedProgram or from
     * the view model's current program.
     */
    public Program currentProgram;
    public final Handler delayHandler;
    /**
     * When set to CAT, onProgramsLoaded leaves the program grid hidden after loading.
     */
    public FocusMode focusMode;
    public boolean initialized;
    /**
     * Raised again each time updateProgramList rebuilds the program grid.
     */
    public boolean scrollPending;
    public final Handler mainHandler;
    public final RecordButtonHandler programClickListener;
    /**
     * Last non-empty list accepted by onProgramsLoaded; starts as an empty list rather than null.
     */
    public List programs;
    /**
     * Channel marked in the channel grid and used to decide currentProgram.
     */
    public Channel selectedChannel;
    public Program selectedProgram;
    public View rootView;
    /**
     * Channel whose programs are being loaded; loadPrograms does nothing while it is null, and
     * onProgramsLoaded drops lists for any other channel.
     */
    public Channel pendingChannel;
    /**
     * Category marked in the category grid, matched by id in onViewCreated.
     */
    public ChannelCategory selectedCategory;
    public ChannelCategory pendingCategory;
    public View selectedCategoryView;
    public boolean categoryScrollPending;
    public final Handler categoryHandler = new Handler(Looper.getMainLooper());
    public ChannelSelectionListener listener;
    /**
     * ViewModelLazy caches the model, so getEpgViewModel returns the same ChannelViewModel on
     * every call.
     */
    public final ViewModelLazy epgViewModelLazy;
    public final ViewModelLazy categoryViewModelLazy;

    /**
     * Both view models are resolved through ViewModelLazy and fetched with getValue only when
     * first needed. Supplier kinds 0-2 serve the EPG model and 3-5 the category model; the
     * constructor takes the factory supplier before the extras supplier.
     */
    public ActivityFragment() {
        KClass epgModelClass = Reflection.getOrCreateKotlinClass(ChannelViewModel.class);
        FragmentStoreSupplier epgStoreSupplier = new FragmentStoreSupplier(this, (byte) 0);
        FragmentStoreSupplier epgExtrasSupplier = new FragmentStoreSupplier(this, (byte) 1);
        FragmentStoreSupplier epgFactorySupplier = new FragmentStoreSupplier(this, (byte) 2);
        epgViewModelLazy = new ViewModelLazy(epgModelClass, epgStoreSupplier, epgFactorySupplier, epgExtrasSupplier);
        KClass categoryModelClass = Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
        FragmentStoreSupplier categoryStoreSupplier = new FragmentStoreSupplier(this, (byte) 3);
        FragmentStoreSupplier categoryExtrasSupplier = new FragmentStoreSupplier(this, (byte) 4);
        FragmentStoreSupplier categoryFactorySupplier = new FragmentStoreSupplier(this, (byte) 5);
        categoryViewModelLazy = new ViewModelLazy(categoryModelClass, categoryStoreSupplier, categoryFactorySupplier, categoryExtrasSupplier);
        // Starting state: AIR mode, no programs, focus on the channel grid, and both flags raised.
        airMode = ContentMode.AIR;
        programs = CollectionsKt.emptyList();
        mainHandler = new Handler(Looper.getMainLooper());
        delayHandler = new Handler(Looper.getMainLooper());
        initialized = true;
        scrollPending = true;
        excludedChannelIds = CollectionsKt.listOf(new Long[]{0L, 90002L, 90001L});
        focusMode = FocusMode.CHANNEL;
        new FragmentAction(this, (byte) 2);
        // Two separate instances: categoryClickListener goes to the channel grid adapter and
        // programClickListener to the EPG adapter.
        categoryClickListener = new RecordButtonHandler(this);
        programClickListener = new RecordButtonHandler(this);
    }

    @Override
    public final int getTheme() {
        // Style applied to this dialog's window.
        return R.style.MyDialogTheme;
    }

    /**
     * The first call creates or fetches the model through the suppliers set up in the constructor.
     */
    public final ChannelViewModel getEpgViewModel() {
        return (ChannelViewModel) epgViewModelLazy.getValue();
    }

    /**
     * Fades the empty-program hint out; showNoPrograms fades it back in.
     */
    public final void hideNoProgramHint() {
        Object[] args = new Object[0];
        Logger3.log(args);
        DialogEpgBinding views = this.binding;
        AppUtils2.fadeOutDefault((TextView) views.noProgramHint, null, 3);
    }

    @Override
    public final void onChannelUpdated(Channel channel) {
        int channelId = channel.getId();
        Channel selected = selectedChannel;
        // Ids are compared as ints. With no selected channel the comparison uses -2, so at that
        // point only a channel whose id is -2 would match.
        if (channelId == (selected != null ? selected.getId() : -2)) {
            Object[] args = new Object[0];
            Logger3.log(args);
            this.showNoPrograms();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned root becomes the dialog content.
        View inflate = inflater.inflate(R.layout.dialog_epg, null, false);
        BrowseConstraingLayout root = (BrowseConstraingLayout) inflate;
        // id always holds the id currently being looked up, so when a lookup fails the log names
        // the first missing view.
        int id = R.id.empty_fav;
        LinearLayout emptyFav = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
        if (emptyFav != null) {
            id = R.id.grid_categories;
            VerticalGridView categoriesGrid = (VerticalGridView) ViewBindings.findChildViewById(inflate, id);
            if (categoriesGrid != null) {
                id = R.id.grid_channels;
                VerticalGridView channelsGrid = (VerticalGridView) ViewBindings.findChildViewById(inflate, id);
                if (channelsGrid != null) {
                    id = R.id.grid_programs;
                    VerticalGridView programsGrid = (VerticalGridView) ViewBindings.findChildViewById(inflate, id);
                    if (programsGrid != null) {
                        id = R.id.guideline_left;
                        Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(inflate, id);
                        if (leftGuideline != null) {
                            id = R.id.guideline_right;
                            Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(inflate, id);
                            if (rightGuideline != null) {
                                id = R.id.no_program_hint;
                                TextView noProgramHint = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (noProgramHint != null) {
                                    id = R.id.progress_bar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                                    if (progressBar != null) {
                                        this.binding = new DialogEpgBinding(root, root, emptyFav, categoriesGrid, channelsGrid, programsGrid, noProgramHint, progressBar);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any missing child ends up here: the error names that view's resource, null is returned
        // and binding stays null.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Drops runnables still queued on both handlers before binding is cleared, so none posted
        // through them runs against the destroyed view.
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources resources = this.requireContext().getResources();
        int photoWidth = resources.getDisplayMetrics().widthPixels;
        AlphaAnimation showAnim = new AlphaAnimation(0.0F, 1.0F);
        showAnim.setDuration(250L);
        AlphaAnimation hideAnim = new AlphaAnimation(1.0F, 0.0F);
        hideAnim.setDuration(250L);
        DialogEpgBinding views = this.binding;
        ((BrowseConstraingLayout) views.root).setOnClickListener(new ClickListener4(this, (byte) 7));
        views = this.binding;
        ((BrowseConstraingLayout) views.root).setOnFocusSearchListener(new FocusSearchHandler(this, 15));

        ArrayList collections = ((CategoryViewModel) categoryViewModelLazy.getValue()).getCollections();
        // The initial capacity equals the number of collections.
        ArrayList categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collections, 10));
        for (Object element : collections) {
            Collection collection = (Collection) element;
            // Each collection becomes a category with its id and title, with the middle argument
            // passed as 0.
            ChannelCategory category = new ChannelCategory(collection.getId(), 0, collection.getTitle());
            // A category without channels gives an empty row.
            category.setChannels(collection.getChannels() != null ? collection.getChannels() : CollectionsKt.emptyList());
            categories.add(category);
        }

        categories.size();
        Object[] args = new Object[0];
        Logger3.log(args);
        views = this.binding;
        // The category grid uses the same GuideAdapter type as the channel grid, with its own
        // action callback.
        GuideAdapter categoryAdapter = new GuideAdapter(categories, this.getEpgViewModel(), ColorPalette.accentColor, new ActionDispatcher5(this, (byte) 1));
        ((VerticalGridView) views.categoriesGrid).setAdapter(categoryAdapter);
        int size = categories.size();

        // Selects the row whose id equals selectedCategory's. With no selected category id 0 is
        // matched, and since the loop has no break, the last match wins when ids repeat.
        for (int position = 0; position < size; position++) {
            ChannelCategory category = (ChannelCategory) categories.get(position);
            long categoryId = category.getId();
            ChannelCategory selected = selectedCategory;
            long selectedId = selected != null ? selected.getId() : 0L;
            if (categoryId == selectedId) {
                views = this.binding;
                ((VerticalGridView) views.categoriesGrid).setSelectedPosition(position);
            }
        }

        // Fills the channel grid now that the categories are shown.
        this.updateChannelList();
        ((MutableLiveData) getEpgViewModel().timeFlow.getValue()).observe(this.getViewLifecycleOwner(), new DelegatingFunctionAdapter(new CallbackDispatcher2(this, (byte) 6), (byte) 2));
        (new Handler(Looper.getMainLooper())).postDelayed(new GridFocusTask(this, (byte) 0), 100L);
    }

    public final void loadPrograms() {
        Channel pending = pendingChannel;
        if (pending != null) {
            pending.getName();
        }
        Object[] args = new Object[0];
        Logger3.log(args);
        // There is nothing to load without a pending channel.
        if (pendingChannel == null) {
            return;
        }

        Logger3.log();
        DialogEpgBinding views = this.binding;
        // Shows the spinner and hides the old grid and hint before the request starts.
        AppUtils2.fadeIn((ProgressBar) views.progressBar, 250L);
        views = this.binding;
        AppUtils2.fadeOutDefault((VerticalGridView) views.programsGrid, null, 3);
        views = this.binding;
        AppUtils2.fadeOutDefault((TextView) views.noProgramHint, null, 3);
        // The job runs in the lifecycle scope, so it is cancelled when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(this, null, (byte) 2));
    }

    public final void updateChannelList() {
        // Both categories must be set; otherwise the last branch logs and dismisses the dialog.
        if (this.currentCategory != null && this.selectedCategory != null) {
            Channel channel = this.pendingChannel;
            if (channel != null) {
                channel.getName();
            }

            channel = this.selectedChannel;
            if (channel != null) {
                channel.getName();
            }

            Object[] args = new Object[0];
            Logger3.log(args);
            ArrayList items = new ArrayList<>();
            this.getEpgViewModel();
            // channelsOf is a static call; the line above only resolves the view model first.
            List channels = ChannelViewModel.channelsOf(this.currentCategory);
            String categoryName = this.currentCategory.getName();
            // Row 0 is a type-0 header with the category name, and each channel follows as a
            // type-1 row, so a channel's row is its list index plus one.
            items.add(new EpgChannelItem(0, categoryName, null));

            for (int i = 0, count = channels.size(); i < count; ++i) {
                Channel item = (Channel) channels.get(i);
                String name = this.currentCategory.getName();
                items.add(new EpgChannelItem(1, name, item));
            }

            DialogEpgBinding views = this.binding;
            RecyclerView channelsGrid = (VerticalGridView) views.channelsGrid;
            // Channel rows get categoryClickListener as their click handler.
            channelsGrid.setAdapter(new GuideAdapter(items, this.getEpgViewModel(), ColorPalette.accentColor, categoryClickListener));

            // Position of the selected channel, or -1 when it is not in this category
            int itemCount = items.size();
            // Example: for rows header, A, B, C with selectedChannel B, the loop ends with 2. The
            // header's channel id is null, so with no selected channel null equals null and the
            // header at 0 is chosen.
            int selectedIndex = 0;
            int i = 0;
            while (true) {
                // Reached the end without a match.
                if (i >= itemCount) {
                    selectedIndex = -1;
                    break;
                }
                EpgChannelItem item = (EpgChannelItem) items.get(i);
                i++;
                Channel itemChannel = item.channel;
                Integer itemId = itemChannel != null ? Integer.valueOf(itemChannel.getId()) : null;
                Channel selected = this.selectedChannel;
                if (Intrinsics.areEqual(itemId, selected != null ? Integer.valueOf(selected.getId()) : null)) {
                    break;
                }
                selectedIndex++;
            }

            views = this.binding;
            // A match is selected and then focused after 100 ms on delayHandler, which
            // onDestroyView clears. With no match the header row 0 is selected and no focus task
            // is posted.
            if (selectedIndex >= 0) {
                ((VerticalGridView) views.channelsGrid).setSelectedPosition(selectedIndex);
                delayHandler.postDelayed(new GridFocusTask(this, (byte) 1), 100L);
                return;
            }
            ((VerticalGridView) views.channelsGrid).setSelectedPosition(0);
            return;
        }

        Object[] args = new Object[0];
        Logger3.log(args);
        // Without a category there is nothing to show, so the dialog closes.
        this.dismiss();
    }

    public final void updateProgramList() {
        programs.size();
        Object[] args = new Object[0];
        Logger3.log(args);
        ArrayList items = new ArrayList<>();
        String twoDaysBefore = getString(R.string.date_diff_2days_before);
        String yesterday = getString(R.string.date_diff_yesterday);
        String todayLabel = getString(R.string.date_diff_today);
        String tomorrow = getString(R.string.date_diff_tomorrow);
        String twoDaysAfter = getString(R.string.date_diff_2days_after);
        // Day offsets are measured from the current time through AppInfo.daysBetween.
        Date today = new Date();
        // Starts empty, so the first program's label counts as a change. After that a header is
        // added only when the label differs from the previous program's, so an unsorted list can
        // repeat a label.
        String previousHeader = "";

        for (Program program : (List<Program>) programs) {
            long startTime = program.getStart().getTime();
            Date start = program.getStart();
            String header;
            // Offsets -2 to 2 map to relative labels. Any other day falls back to the formatted
            // start date (16 is DateUtils.FORMAT_SHOW_DATE), so a program three days ahead gets
            // its date.
            switch (AppInfo.daysBetween(today, start)) {
                case -2:
                    header = twoDaysBefore;
                    break;
                case -1:
                    header = yesterday;
                    break;
                case 0:
                    header = todayLabel;
                    break;
                case 1:
                    header = tomorrow;
                    break;
                case 2:
                    header = twoDaysAfter;
                    break;
                default:
                    header = DateUtils.formatDateTime(getContext(), startTime, 16);
                    break;
            }

            if (!header.equals(previousHeader)) {
                // Header rows are type 0 with a null program; program rows are type 1 with a null
                // header.
                items.add(new EpgItem(0, null, header));
            }

            items.add(new EpgItem(1, program, null));
            previousHeader = header;
        }

        Object[] doneArgs = new Object[0];
        Logger3.log(doneArgs);
        Program selected = this.selectedProgram;
        Integer programChannelId = selected != null ? Integer.valueOf(selected.getChannelId()) : null;
        Channel channel = this.selectedChannel;
        // Keeps selectedProgram when its channel id equals selectedChannel's; when both are null
        // the ids also compare equal and currentProgram becomes null. Otherwise the view model
        // supplies the selected channel's current program.
        this.currentProgram = Intrinsics.areEqual(programChannelId, channel != null ? Integer.valueOf(channel.getId()) : null) ? this.selectedProgram : getEpgViewModel().getCurrentProgram(this.selectedChannel);
        Logger3.log();

        Channel pending = this.pendingChannel;
        // False when no channel is pending.
        boolean hasFuture = pending != null && pending.getHasFuture();
        EpgAdapter adapter = new EpgAdapter(items, this.currentProgram, programClickListener, ColorPalette.accentColor, hasFuture);
        DialogEpgBinding views = this.binding;
        ((VerticalGridView) views.programsGrid).setAdapter(adapter);
        Logger3.log();
        // indexOf relies on EpgItem equality. If selectedProgram is not listed, the pending
        // channel's current program is tried, and the index passed to the grid can still be -1
        // when neither is present.
        int selectedIndex = items.indexOf(new EpgItem(1, this.selectedProgram, null));
        if (selectedIndex == -1) {
            Program program = getEpgViewModel().getCurrentProgram(this.pendingChannel);
            selectedIndex = items.indexOf(new EpgItem(1, program, null));
        }

        views = this.binding;
        ((VerticalGridView) views.programsGrid).setSelectedPosition(selectedIndex);
        Logger3.log();
        this.scrollPending = true;
    }

    @Override
    public final void onProgramsLoaded(List programs, Channel channel) {
        Channel pending = pendingChannel;
        if (pending != null) {
            pending.getName();
        }

        channel.getName();
        programs.size();
        Object[] args = new Object[0];
        Logger3.log(args);
        pending = pendingChannel;
        // Accepts the list only for the pending channel (-1 is compared when none is pending),
        // only while binding exists and only while the lifecycle is not destroyed, so results that
        // arrive after closing are dropped.
        if ((pending != null ? pending.getId() : -1) == channel.getId() && binding != null
                && getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            Channel matching = pendingChannel;
            // Passes the list to the pending channel's setHasFuture; updateProgramList later reads
            // getHasFuture from that channel.
            if (matching != null && matching.getId() == channel.getId()) {
                pendingChannel.setHasFuture(programs);
            }

            // An empty list leaves the programs field unchanged and only shows the hint.
            if (programs.isEmpty()) {
                this.showNoPrograms();
                return;
            }
            this.programs = programs;
            this.updateProgramList();
            this.hideNoProgramHint();
            this.hideProgressBar();
            // With category focus the grid stays hidden after loading.
            if (focusMode != FocusMode.CAT) {
                DialogEpgBinding views = this.binding;
                AppUtils2.fadeIn((VerticalGridView) views.programsGrid, 250L);
            }
        }
    }

    /**
     * Hint in, spinner and program grid out; called for empty results and when the selected
     * channel is updated.
     */
    public final void showNoPrograms() {
        Object[] args = new Object[0];
        Logger3.log(args);
        DialogEpgBinding views = this.binding;
        AppUtils2.fadeIn((TextView) views.noProgramHint, 250L);
        views = this.binding;
        AppUtils2.fadeOutDefault((ProgressBar) views.progressBar, null, 3);
        views = this.binding;
        AppUtils2.fadeOutDefault((VerticalGridView) views.programsGrid, null, 3);
    }

    public final void hideProgressBar() {
        Object[] args = new Object[0];
        Logger3.log(args);
        DialogEpgBinding views = this.binding;
        AppUtils2.fadeOutDefault((ProgressBar) views.progressBar, null, 3);
    }
}
