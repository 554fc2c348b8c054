/*
 * Shows a programme guide dialog with a category title, a channel grid and a programme grid for
 * one selected channel. onCreateView builds DialogProgramBinding from the layout. onViewCreated
 * styles the title, wires click, focus and key listeners, observes the channel view model's time
 * flow and fills the channel grid through updateChannelList. When selectedChannel is set, it also
 * shows loading and passes that channel with a ProgramsLoadedCallback to the view model.
 * updateProgramList turns the programs field into dated header rows and programme rows; the state
 * fields are read when these methods run, so callers set them first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.models.vod.Collection;

public final class ProgramDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; each use goes through getClass(), which
     * throws NullPointerException while it is null, so view work outside that window fails at
     * once.
     */
    public DialogProgramBinding binding;
    /**
     * Bound to the main looper; onDestroyView drops everything queued on it before the binding is
     * cleared.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Category being shown: its name is the title text, and updateChannelList returns at once
     * while it is null.
     */
    public ChannelCategory category;
    /**
     * Channel marked in the channel adapter and selected first in the channel grid; position 0 is
     * used when it is null or not in channels.
     */
    public Channel currentChannel;
    /**
     * Channels listed for the category; null is treated as an empty list.
     */
    public List channels;
    /**
     * Programmes shown for selectedChannel; null or empty makes the programme grid unfocusable and
     * shows the no-programme hint.
     */
    public List programs;
    /**
     * When set at view creation, its programmes are requested; updateProgramList needs it non-null
     * whenever currentProgram is set.
     */
    public Channel selectedChannel;
    /** The channel whose programmes the guide loads (ChannelSelectionListener2, ChannelUpdateTask). */
    public Channel guideChannel;
    /**
     * Preferred programme to mark and select, used only when its channel id equals
     * selectedChannel's id; otherwise the view model's current programme for selectedChannel is
     * used.
     */
    public Program currentProgram;
    /**
     * Scoped to the activity's ViewModelStore, factory and extras, so this is the activity's
     * instance, created on first getValue; reading it before the fragment is attached throws from
     * requireActivity.
     */
    public final Lazy channelViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChannelViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
    /**
     * Same activity scoping; onViewCreated reads its collections to build the category list.
     */
    public final Lazy categoryViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CategoryViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
    /**
     * One listener instance shared by every EpgAdapter that updateProgramList creates.
     */
    public final PromoProgramListener programListener = new PromoProgramListener(this);
    public ChannelSelectionListener listener;
    /**
     * Run after super.onDismiss on each dismissal when set; null means nothing extra happens.
     */
    public Function0 onDismissAction;

    public final ChannelViewModel getChannelViewModel() {
        return (ChannelViewModel) this.channelViewModel.getValue();
    }

    /**
     * true fades the progress bar in and the programme grid out; false fades the progress bar out
     * and fades the grid back in unless the category title holds focus. Both cases then disable
     * the grid while loading and enable it afterwards.
     */
    public final void showLoading(boolean z) {
        if (z) {
            DialogProgramBinding dialogBinding = this.binding;
            dialogBinding.getClass();
            AppUtils2.fadeIn((ProgressBar) dialogBinding.progressBar, 250L);
            DialogProgramBinding dialogBinding2 = this.binding;
            dialogBinding2.getClass();
            AppUtils2.fadeOutDefault((VerticalGridView) dialogBinding2.programsGrid, null, 3);
        } else {
            DialogProgramBinding dialogBinding3 = this.binding;
            dialogBinding3.getClass();
            AppUtils2.fadeOutDefault((ProgressBar) dialogBinding3.progressBar, null, 3);
            DialogProgramBinding dialogBinding4 = this.binding;
            dialogBinding4.getClass();
            // Keeps the grid hidden while the user is on the category title; it is still enabled
            // below, only its fade-in is skipped.
            if (!((TextView) dialogBinding4.category).hasFocus()) {
                DialogProgramBinding dialogBinding5 = this.binding;
                dialogBinding5.getClass();
                AppUtils2.fadeIn((VerticalGridView) dialogBinding5.programsGrid, 250L);
            }
        }
        DialogProgramBinding dialogBinding6 = this.binding;
        dialogBinding6.getClass();
        ((VerticalGridView) dialogBinding6.programsGrid).setEnabled(!z);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The returned MultiModeDialog gets this fragment, the context and the dialog theme.
        return new MultiModeDialog(this, requireContext(), R.style.MyDialogTheme, (byte) 10);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // Inflated with no parent and not attached; the root view is returned to the fragment as
        // its view.
        View inflate = layoutInflater.inflate(R.layout.dialog_program, null, false);
        // i always holds the id being looked up, so when a lookup fails the error names that first
        // missing view.
        int i = R.id.category;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.category);
        if (textView != null) {
            i = R.id.channels_grid;
            VerticalGridView verticalGridView = (VerticalGridView) ViewBindings.findChildViewById(inflate, R.id.channels_grid);
            if (verticalGridView != null) {
                i = R.id.close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close);
                if (imageView != null) {
                    // The layout root must be a BrowseConstraingLayout; any other root type throws
                    // ClassCastException here.
                    BrowseConstraingLayout browseConstraingLayout = (BrowseConstraingLayout) inflate;
                    i = R.id.empty_fav;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.empty_fav);
                    if (linearLayout != null) {
                        // The guidelines and imageView2 must exist like the other views, though
                        // the binding keeps no field for them.
                        i = R.id.guideline_horizontal;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_horizontal);
                        if (guideline != null) {
                            i = R.id.guideline_vertical;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_vertical);
                            if (guideline2 != null) {
                                i = R.id.imageView2;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView2);
                                if (imageView2 != null) {
                                    i = R.id.no_program_hint;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.no_program_hint);
                                    if (textView2 != null) {
                                        i = R.id.programs_grid;
                                        VerticalGridView verticalGridView2 = (VerticalGridView) ViewBindings.findChildViewById(inflate, R.id.programs_grid);
                                        if (verticalGridView2 != null) {
                                            i = R.id.progress_bar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                                            if (progressBar != null) {
                                                i = R.id.view;
                                                View findRequiredView = ViewBindings.findChildViewById(inflate, R.id.view);
                                                if (findRequiredView != null) {
                                                    // Reached only when every lookup found its view; the
                                                    // binding is stored before the root is returned.
                                                    DialogProgramBinding dialogBinding = new DialogProgramBinding();
                                                    dialogBinding.category = textView;
                                                    dialogBinding.channelsGrid = verticalGridView;
                                                    dialogBinding.close = imageView;
                                                    dialogBinding.root = browseConstraingLayout;
                                                    dialogBinding.emptyFav = linearLayout;
                                                    dialogBinding.noProgramHint = textView2;
                                                    dialogBinding.programsGrid = verticalGridView2;
                                                    dialogBinding.progressBar = progressBar;
                                                    dialogBinding.view = findRequiredView;
                                                    this.binding = dialogBinding;
                                                    return browseConstraingLayout;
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
        // On a missing view its resource name is logged, null is returned and binding is not
        // assigned, so later binding use throws.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Queued work is cancelled before binding becomes null, so none of it can run against a
        // cleared binding.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        super.onDismiss(dialogInterface);
        Function0 actionInvoker = this.onDismissAction;
        if (actionInvoker != null) {
            actionInvoker.invoke();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        DialogProgramBinding dialogBinding = this.binding;
        dialogBinding.getClass();
        TextView textView = (TextView) dialogBinding.category;
        int color = ColorPalette.accentColor;
        Context requireContext = requireContext();
        requireContext.getClass();
        StateListDrawable stateListDrawable = (StateListDrawable) AppUtils2.loadDrawable(requireContext, R.drawable.bg_program_cat_selector);
        Drawable.ConstantState constantState = stateListDrawable.getConstantState();
        constantState.getClass();
        // Tint the focus stroke of the selector's first state
        DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState) constantState;
        int strokeWidth = (int) requireContext.getResources().getDimension(R.dimen.focus_line_width);
        // The selector's first child must be a GradientDrawable or the cast below throws; its
        // stroke uses the focus line width, truncated to whole pixels, and the accent colour.
        Drawable firstChild = containerState.getChildren()[0];
        firstChild.getClass();
        ((GradientDrawable) firstChild).setStroke(strokeWidth, color);
        textView.setBackground(stateListDrawable);
        DialogProgramBinding dialogBinding2 = this.binding;
        dialogBinding2.getClass();
        VerticalGridView verticalGridView = (VerticalGridView) dialogBinding2.programsGrid;
        // A percent of -1 switches off percentage alignment, so with offset 0 each programme row
        // aligns on its own edge rather than at a fraction of its height.
        verticalGridView.setItemAlignmentOffsetPercent(-1.0f);
        verticalGridView.setItemAlignmentOffset(0);
        DialogProgramBinding dialogBinding3 = this.binding;
        dialogBinding3.getClass();
        ImageView imageView = (ImageView) dialogBinding3.close;
        imageView.setOnClickListener(new CloseClickListener(this, (byte) 2));
        imageView.setOnFocusChangeListener(new CloseFocusListener(imageView, (byte) 0));
        ((LiveData) getChannelViewModel().timeFlow.getValue()).observe(getViewLifecycleOwner(), new DelegatingFunctionAdapter(new ChannelSelectionListener2(this, (byte) 0), (byte) 14));
        // Each channel category's collection becomes a ChannelCategory with the collection's id, title and
        // channels. The category key listener gets this list to switch between categories.
        ArrayList collections = ((CategoryViewModel) this.categoryViewModel.getValue()).getCollections();
        // Capacity is the collection's size, or 10 when the source is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collections, 10));
        Iterator it = collections.iterator();
        while (it.hasNext()) {
            Collection collection = (Collection) it.next();
            ChannelCategory channelCategory = new ChannelCategory(collection.getId(), 0, collection.getTitle());
            // A category without channels gives an empty row.
            channelCategory.setChannels(collection.getChannels() != null ? collection.getChannels() : CollectionsKt.emptyList());
            arrayList.add(channelCategory);
        }
        DialogProgramBinding dialogBinding4 = this.binding;
        dialogBinding4.getClass();
        TextView textView2 = (TextView) dialogBinding4.category;
        ChannelCategory channelCategory2 = this.category;
        // With no category the title is set to null, which shows as empty text.
        textView2.setText(channelCategory2 != null ? channelCategory2.getName() : null);
        DialogProgramBinding dialogBinding5 = this.binding;
        dialogBinding5.getClass();
        ((TextView) dialogBinding5.category).setOnFocusChangeListener(new CategoryFocusListener(this, (byte) 0));
        TextView textView_ = (TextView) this.binding.category;
        // The listener gets the snapshot list built above, so categories added to the view model
        // afterwards are not in it.
        textView_.setOnKeyListener(new CategoryKeyListener(arrayList, this));
        // Filled before programmes load; with a null category the channel grid is left unchanged.
        updateChannelList();
        Channel channel = this.selectedChannel;
        if (channel != null) {
            // Loading is turned on before the request; showLoading(false) is not called in this
            // method.
            showLoading(true);
            ProgramsLoadedCallback callback = new ProgramsLoadedCallback(this, channel, (byte) 8);
            getChannelViewModel().stopIfCurrent(channel, callback);
        }
        // The shared FocusFinder instance is handed to the root's focus-search callback together
        // with this fragment.
        FocusFinder focusFinder = FocusFinder.getInstance();
        DialogProgramBinding dialogBinding6 = this.binding;
        dialogBinding6.getClass();
        ((BrowseConstraingLayout) dialogBinding6.root).setOnFocusSearchListener(new DispatchingCallback(this, focusFinder, (byte) 2));
        // A second PromoProgramListener, separate from programListener, receives child focus
        // changes in the root.
        DialogProgramBinding dialogBinding7 = this.binding;
        dialogBinding7.getClass();
        ((BrowseConstraingLayout) dialogBinding7.root).setOnChildFocusListener(new PromoProgramListener(this));
        // Posted on the channel grid's queue, so GridStartRunnable runs only after onViewCreated
        // has returned.
        DialogProgramBinding dialogBinding8 = this.binding;
        dialogBinding8.getClass();
        ((VerticalGridView) dialogBinding8.channelsGrid).post(new GridStartRunnable(this, (byte) 0));
    }

    /**
     * Rebuilds the channel grid for category: sets a new ChannelEpgAdapter over channels, selects
     * currentChannel's position, then toggles the empty-favourites hint and where focus goes down
     * from the category title.
     */
    public final void updateChannelList() {
        ChannelCategory channelCategory = this.category;
        // No category: nothing is rebound and any earlier adapter stays.
        if (channelCategory == null) {
            return;
        }
        List list = this.channels;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        int color = ColorPalette.accentColor;
        Timber.Forest c = Timber.Forest;
        Channel channel = this.currentChannel;
        if (channel != null) {
            channel.getName();
        }
        Object[] args = new Object[0];
        c.getClass();
        Logger3.d(args);
        DialogProgramBinding dialogBinding = this.binding;
        dialogBinding.getClass();
        ChannelSelectionListener2 channelSelectionListener2 = new ChannelSelectionListener2(this, (byte) 1);
        // A new adapter replaces any earlier one on every call; ActionDispatcher2 is bound to this
        // call's category.
        final ChannelEpgAdapter adapter = new ChannelEpgAdapter(list, this.currentChannel, color, channelSelectionListener2, new ActionDispatcher2(this, channelCategory, (byte) 13));
        ((VerticalGridView) dialogBinding.channelsGrid).setAdapter(adapter);
        List channelList = this.channels;
        // Null channels gives 0; a currentChannel missing from the list gives -1, which falls back
        // to 0. Example: channels [A, B, C] with B current selects 1, with D current selects 0.
        int indexOf = channelList != null ? channelList.indexOf(this.currentChannel) : 0;
        if (indexOf == -1) {
            indexOf = 0;
        }
        DialogProgramBinding dialogBinding2 = this.binding;
        dialogBinding2.getClass();
        ((VerticalGridView) dialogBinding2.channelsGrid).setSelectedPosition(indexOf);
        // Empty favourites category: show the hint and keep focus on the category title
        if (list.isEmpty() && channelCategory.getId() == 90002) {
            DialogProgramBinding dialogBinding3 = this.binding;
            dialogBinding3.getClass();
            ((LinearLayout) dialogBinding3.emptyFav).setVisibility(0);
            DialogProgramBinding dialogBinding4 = this.binding;
            dialogBinding4.getClass();
            View view = (TextView) dialogBinding4.category;
            DialogProgramBinding dialogBinding5 = this.binding;
            dialogBinding5.getClass();
            // Down from the title points at the title itself, so focus cannot drop into the empty
            // grid.
            view.setNextFocusDownId(((TextView) dialogBinding5.category).getId());
            return;
        }
        DialogProgramBinding dialogBinding6 = this.binding;
        dialogBinding6.getClass();
        ((LinearLayout) dialogBinding6.emptyFav).setVisibility(8);
        DialogProgramBinding dialogBinding7 = this.binding;
        dialogBinding7.getClass();
        View view2 = (TextView) dialogBinding7.category;
        DialogProgramBinding dialogBinding8 = this.binding;
        dialogBinding8.getClass();
        // Down from the title leads into the channel grid.
        view2.setNextFocusDownId(((VerticalGridView) dialogBinding8.channelsGrid).getId());
    }

    /**
     * Rebuilds the programme grid from programs: each programme becomes a type-1 EpgItem, preceded
     * by a type-0 header row whenever its day label differs from the previous programme's, then
     * the preferred programme's row is selected.
     */
    public final void updateProgramList() {
        ArrayList arrayList = new ArrayList();
        DialogProgramBinding dialogBinding = this.binding;
        dialogBinding.getClass();
        VerticalGridView verticalGridView = (VerticalGridView) dialogBinding.programsGrid;
        java.util.Collection collection = this.programs;
        boolean z = false;
        // Null and empty both count as no programmes: the grid cannot take focus and the hint is
        // shown (8 is View.GONE, 0 is View.VISIBLE).
        verticalGridView.setFocusable(!(collection != null ? collection.isEmpty() : true));
        DialogProgramBinding dialogBinding2 = this.binding;
        dialogBinding2.getClass();
        TextView textView = (TextView) dialogBinding2.noProgramHint;
        java.util.Collection collection2 = this.programs;
        if (collection2 != null && !collection2.isEmpty()) {
            z = true;
        }
        textView.setVisibility(z ? 8 : 0);
        String string = getString(R.string.date_diff_2days_before);
        string.getClass();
        String string2 = getString(R.string.date_diff_yesterday);
        string2.getClass();
        String string3 = getString(R.string.date_diff_today);
        string3.getClass();
        String string4 = getString(R.string.date_diff_tomorrow);
        string4.getClass();
        String string5 = getString(R.string.date_diff_2days_after);
        string5.getClass();
        // One "now" for the whole loop, so every programme is compared against the same instant.
        Date date = new Date();
        List list = this.programs;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        Iterator it = list.iterator();
        String str = "";
        while (it.hasNext()) {
            Program program = (Program) it.next();
            long time = program.getStart().getTime();
            Date start = program.getStart();
            start.getClass();
            int daysBetween = AppInfo.daysBetween(date, start);
            // Values -2 to 2 map to the five day labels; any other value uses DateUtils with flag
            // 16, FORMAT_SHOW_DATE, giving a plain date. Example: values -1, 0, 0, 5 yield
            // yesterday, today, today and a date, so three headers.
            String formatDateTime = daysBetween != -2 ? daysBetween != -1 ? daysBetween != 0 ? daysBetween != 1 ? daysBetween != 2 ? DateUtils.formatDateTime(getContext(), time, 16) : string5 : string4 : string3 : string2 : string;
            // The label is compared only with the previous programme's, so programmes not in start
            // order can repeat a day header.
            if (!formatDateTime.equals(str)) {
                arrayList.add(new EpgItem(0, null, formatDateTime));
            }
            arrayList.add(new EpgItem(1, program, null));
            str = formatDateTime;
        }
        Program selectedProgram;
        // selectedChannel must be non-null when currentProgram is set, or getClass throws.
        // Example: currentProgram on channel 7 with selectedChannel 7 is kept; with
        // selectedChannel 9 the view model's current programme for 9 is used.
        Program playingProgram = this.currentProgram;
        if (playingProgram != null) {
            int channelId = playingProgram.getChannelId();
            Channel programChannel = this.selectedChannel;
            programChannel.getClass();
            if (channelId == programChannel.getId()) {
                selectedProgram = this.currentProgram;
            } else {
                selectedProgram = getChannelViewModel().getCurrentProgram(this.selectedChannel);
            }
        } else {
            selectedProgram = getChannelViewModel().getCurrentProgram(this.selectedChannel);
        }
        int color = ColorPalette.accentColor;
        Channel channel = this.selectedChannel;
        // A null selectedChannel gives false for the adapter's hasFuture flag.
        boolean hasFuture = channel != null && channel.getHasFuture();
        PromoProgramListener promoProgramListener = this.programListener;
        final EpgAdapter epgAdapter = new EpgAdapter(arrayList, selectedProgram, promoProgramListener, color, hasFuture);
        DialogProgramBinding dialogBinding3 = this.binding;
        dialogBinding3.getClass();
        ((VerticalGridView) dialogBinding3.programsGrid).setAdapter(epgAdapter);
        // Found by EpgItem equality against a new programme row; if the preferred programme has no
        // row, the view model's current programme is tried, and -1 reaches setSelectedPosition if
        // that one has none either.
        int indexOf = arrayList.indexOf(new EpgItem(1, selectedProgram, null));
        if (indexOf == -1) {
            Program currentProgram = getChannelViewModel().getCurrentProgram(this.selectedChannel);
            indexOf = arrayList.indexOf(new EpgItem(1, currentProgram, null));
        }
        DialogProgramBinding dialogBinding4 = this.binding;
        dialogBinding4.getClass();
        ((VerticalGridView) dialogBinding4.programsGrid).setSelectedPosition(indexOf);
    }
}
