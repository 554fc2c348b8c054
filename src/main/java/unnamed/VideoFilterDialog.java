/*
 * Side panel dialog for picking video catalogue filters for one category: genre, country, year,
 * audio, subtitles, typhlo, sign, sort and order. Each dimension keeps the selected position in
 * its own index field, with -1 meaning none. updateFilters rebuilds the top-level list from the
 * category's available values and those indices. applyFilters turns the indices into keys,
 * launches a page reload through the host activity's view model and then redraws the list. show
 * and animateHide slide the panel in and out, and onBackPressed uses filtersVisible to choose
 * between redrawing and hiding.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;
import ua.lormelor.common.models.vod.FilterAvailable;
import ua.lormelor.common.models.vod.FilterCategory;
import ua.lormelor.common.models.vod.FilterSorting;
import ua.lormelor.common.models.vod.FilterValue;

public final class VideoFilterDialog extends Dialog {
    /**
     * Position in the available audio list, or -1 when no audio filter is chosen; the other
     * list-based index fields follow the same rule.
     */
    public int audioIndex;
    public final FilterCategory category;
    public int countryIndex;
    public final DialogVideoFiltersBinding views;
    /**
     * Cleared by updateFilters; while it is set, back redraws the filter list instead of hiding
     * the panel.
     */
    public boolean filtersVisible;
    /**
     * Optional link to the owning activity; when null, hiding skips the grid animation and
     * applyFilters loads nothing.
     */
    public ActivityHost host;
    /**
     * Not a list position: updateFilters shows the without text for 0, the with text for 1 and an
     * empty value otherwise, and typhloIndex works the same way.
     */
    public int signIndex;
    public int sortIndex;
    public int subtitleIndex;
    public int typhloIndex;
    /**
     * Read only by applyFilters; updateFilters builds no row for it.
     */
    public int orderIndex;
    public int genreIndex;
    public int yearIndex;

    public VideoFilterDialog(Context context, FilterCategory category) {
        // The panel's movement comes from the animations started in show and animateHide.
        super(context, R.style.MyDialogTheme_WithoutAnimation);
        this.category = category;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_video_filters, null, false);
        // id is updated before each lookup so the failure message names the first missing view.
        int id = R.id.clear;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (textView != null) {
            // The root view is passed twice to the binding, once as the root and once as a child
            // field.
            BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) inflate;
            id = R.id.filters_list;
            VerticalGridView verticalGridView = (VerticalGridView) ViewBindings.findChildViewById(inflate, id);
            if (verticalGridView != null) {
                id = R.id.overlay;
                View findView = ViewBindings.findChildViewById(inflate, id);
                if (findView != null) {
                    id = R.id.panel;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                    if (linearLayout != null) {
                        id = R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (textView2 != null) {
                            this.views = new DialogVideoFiltersBinding(browseFrameLayout, textView, browseFrameLayout, verticalGridView, findView, linearLayout, textView2);
                            // Every index starts at -1, so a new dialog has no filter selected and
                            // the clear button starts disabled.
                            this.sortIndex = -1;
                            this.orderIndex = -1;
                            this.genreIndex = -1;
                            this.countryIndex = -1;
                            this.yearIndex = -1;
                            this.audioIndex = -1;
                            this.subtitleIndex = -1;
                            this.typhloIndex = -1;
                            this.signIndex = -1;
                            setContentView(browseFrameLayout);
                            // One listener class serves three views, told apart by tag: 0 for the
                            // root, 1 for the overlay, 2 for the clear button.
                            browseFrameLayout.setOnClickListener(new DialogClickListener(this, (byte) 0));
                            findView.setOnClickListener(new DialogClickListener(this, (byte) 1));
                            textView.setOnClickListener(new DialogClickListener(this, (byte) 2));
                            textView.setOnFocusChangeListener(new FocusChangeHandler3(this, context, (byte) 10));
                            int i2 = ColorPalette.accentColor;
                            Drawable drawable = AppUtils2.loadDrawable(context, R.drawable.bg_profile_button_selector);
                            // These casts assume the selector resource is a StateListDrawable
                            // whose first two states are LayerDrawables; any other structure fails
                            // with a cast or index error.
                            StateListDrawable stateListDrawable = (StateListDrawable) drawable;
                            Drawable.ConstantState constantState = stateListDrawable.getConstantState();
                            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) constantState;
                            Drawable drawable2 = drawableContainerState.getChildren()[0];
                            LayerDrawable layerDrawable = (LayerDrawable) drawable2;
                            Drawable drawable3 = drawableContainerState.getChildren()[1];
                            LayerDrawable layerDrawable2 = (LayerDrawable) drawable3;
                            // The first layer of the first state is passed to DrawableTinter.tint
                            // along with the second state's layer list and index 0, and the
                            // returned GradientDrawable is filled with the accent colour.
                            Drawable drawable4 = layerDrawable.getDrawable(0);
                            ((GradientDrawable) DrawableTinter.tint((GradientDrawable) drawable4, i2, layerDrawable2, 0)).setColor(i2);
                            textView.setBackground(stateListDrawable);
                            FocusFinder instance = FocusFinder.getInstance();
                            // Focus searches inside the root are routed to a handler that holds
                            // the shared FocusFinder.
                            browseFrameLayout.setOnFocusSearchListener(new FocusSearchHandler(this, instance, (byte) 3));
                            return;
                        }
                    }
                }
            }
        }
        // A missing view is logged and the constructor then throws a NullPointerException, so no
        // partly built dialog is returned.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        throw null;
    }

    public final void updateFilters() {
        boolean z = true;
        // Marks the panel as showing the top-level list; showTitle(null) hides the title.
        this.filtersVisible = false;
        showTitle((Integer) null);
        // Rows are added in a fixed order with type codes 1 genre, 2 country, 3 year, 4 audio, 5
        // subtitle, 6 typhlo, 7 sign and 0 sort last; a list that is null or empty gets no row.
        ArrayList arrayList = new ArrayList();
        FilterAvailable available = this.category.getAvailable();
        Collection genre = available.getGenre();
        if (!(genre == null || genre.isEmpty())) {
            String string = getContext().getString(R.string.vod_filters_genres);
            // The row value is the title of the selected entry or empty when none is chosen; for
            // example genreIndex 2 shows the third genre's title.
            arrayList.add(new FilterItem(1, string, this.genreIndex == -1 ? "" : available.getGenre().get(this.genreIndex).getTitle(), false));
        }
        Collection country = available.getCountry();
        if (!(country == null || country.isEmpty())) {
            String string2 = getContext().getString(R.string.vod_filters_countries);
            arrayList.add(new FilterItem(2, string2, this.countryIndex == -1 ? "" : available.getCountry().get(this.countryIndex).getTitle(), false));
        }
        Collection year = available.getYear();
        if (!(year == null || year.isEmpty())) {
            String string3 = getContext().getString(R.string.vod_filters_years);
            // Years are stored as integers, so the selected year is shown as its decimal string.
            arrayList.add(new FilterItem(3, string3, this.yearIndex == -1 ? "" : String.valueOf(available.getYear().get(this.yearIndex).intValue()), false));
        }
        Collection audio = available.getAudio();
        if (!(audio == null || audio.isEmpty())) {
            String string4 = getContext().getString(R.string.vod_filters_audio);
            arrayList.add(new FilterItem(4, string4, this.audioIndex == -1 ? "" : available.getAudio().get(this.audioIndex).getTitle(), false));
        }
        Collection subtitle = available.getSubtitle();
        if (!(subtitle == null || subtitle.isEmpty())) {
            String string5 = getContext().getString(R.string.vod_filters_subtitles);
            arrayList.add(new FilterItem(5, string5, this.subtitleIndex == -1 ? "" : available.getSubtitle().get(this.subtitleIndex).getTitle(), false));
        }
        // Typhlo and sign rows appear whenever the field is non-null, because they offer fixed
        // with or without choices rather than a list.
        if (available.getTyphlo() != null) {
            String string6 = getContext().getString(R.string.vod_filters_typhlo);
            int i2 = this.typhloIndex;
            arrayList.add(new FilterItem(6, string6, i2 != 0 ? i2 != 1 ? "" : getContext().getString(R.string.vod_filters_typhlo_with) : getContext().getString(R.string.vod_filters_typhlo_without), false));
        }
        if (available.getSign() != null) {
            String string7 = getContext().getString(R.string.vod_filters_sign);
            int i3 = this.signIndex;
            arrayList.add(new FilterItem(7, string7, i3 != 0 ? i3 != 1 ? "" : getContext().getString(R.string.vod_filters_sign_with) : getContext().getString(R.string.vod_filters_sign_without), false));
        }
        // z remains true, suppressing the sort row, when sorting is null or its sort list is null
        // or empty.
        FilterSorting sorting = available.getSorting();
        Collection sort = sorting != null ? sorting.getSort() : null;
        if (sort != null && !sort.isEmpty()) {
            z = false;
        }
        if (!z) {
            String string8 = getContext().getString(R.string.vod_sort);
            arrayList.add(new FilterItem(0, string8, this.sortIndex == -1 ? "" : available.getSorting().getSort().get(this.sortIndex).getTitle(), false));
        }
        ((VerticalGridView) this.views.gladIcon).setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(this, (byte) 6), (byte) 1));
        VerticalGridView filtersList = (VerticalGridView) this.views.gladIcon;
        filtersList.requestFocus();
        TextView clear = (TextView) this.views.back;
        // 0 is View.VISIBLE.
        clear.setVisibility(0);
        // The clear button is only active while at least one filter is selected
        if (this.sortIndex >= 0 || this.genreIndex >= 0 || this.countryIndex >= 0 || this.yearIndex >= 0 || this.audioIndex >= 0 || this.subtitleIndex >= 0 || this.typhloIndex >= 0 || this.signIndex >= 0) {
            // Enabled is drawn fully opaque and disabled at half alpha, so the state is visible on
            // screen.
            clear.setEnabled(true);
            clear.setAlpha(1.0f);
            return;
        }
        clear.setEnabled(false);
        clear.setAlpha(0.5f);
    }

    public final void animateHide() {
        // With a host, the activity's grid is slid back to x 0 over 300 ms alongside the panel.
        ActivityHost activityHost = this.host;
        if (activityHost != null) {
            VerticalGridView grid = (VerticalGridView) activityHost.activity.binding.grid;
            grid.animate().translationX(0.0f).setDuration(300).start();
        }
        // Type 1 is relative to the view's own size and type 0 absolute, so the panel moves one
        // full width left while fading from 1 to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, -1.0f, 0, 0.0f, 0, 0.0f);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        // The set shares one interpolator, and its 300 ms duration applies to both children.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300);
        // The end listener wraps an action tagged 1 for this dialog, while show uses tag 0.
        animationSet.setAnimationListener(new AnimationEndListener(new AnimationAction(this, (byte) 1), (byte) 2));
        // The LinearLayout panel gets the slide with fade and the overlay view gets only the fade.
        DialogVideoFiltersBinding codecConfig = this.views;
        ((LinearLayout) codecConfig.invitedList).startAnimation(animationSet);
        ((View) codecConfig.invitedGradient).startAnimation(alphaAnimation);
    }

    public final void applyFilters() {
        String key;
        FilterValue filterValue;
        List<FilterValue> sort;
        String key2;
        FilterValue filterValue3;
        List<FilterValue> order;
        String key3;
        FilterValue filterValue5;
        String key4;
        FilterValue filterValue7;
        String valueOf;
        String key5;
        FilterValue filterValue11;
        String key6;
        FilterValue filterValue12;
        // Each index is mapped to the key of its selected value; the result is null when the index
        // is -1 or when the list or entry is null.
        if (this.sortIndex == -1) {
            key = null;
        } else {
            // Sort and order both come from the one sorting object, read from its sort and order
            // lists respectively.
            FilterSorting sorting2 = this.category.getAvailable().getSorting();
            key = (sorting2 == null || (sort = sorting2.getSort()) == null || (filterValue = sort.get(this.sortIndex)) == null) ? null : filterValue.getKey();
        }
        if (this.orderIndex == -1) {
            key2 = null;
        } else {
            FilterSorting sorting3 = this.category.getAvailable().getSorting();
            key2 = (sorting3 == null || (order = sorting3.getOrder()) == null || (filterValue3 = order.get(this.orderIndex)) == null) ? null : filterValue3.getKey();
        }
        if (this.genreIndex == -1) {
            key3 = null;
        } else {
            List<FilterValue> genre2 = this.category.getAvailable().getGenre();
            key3 = (genre2 == null || (filterValue5 = genre2.get(this.genreIndex)) == null) ? null : filterValue5.getKey();
        }
        if (this.countryIndex == -1) {
            key4 = null;
        } else {
            List<FilterValue> country2 = this.category.getAvailable().getCountry();
            key4 = (country2 == null || (filterValue7 = country2.get(this.countryIndex)) == null) ? null : filterValue7.getKey();
        }
        if (this.yearIndex == -1) {
            valueOf = null;
        } else {
            List<Integer> year2 = this.category.getAvailable().getYear();
            // The year is sent as its decimal string, since year entries hold no key.
            valueOf = year2 == null ? null : String.valueOf(year2.get(this.yearIndex).intValue());
        }
        if (this.audioIndex == -1) {
            key5 = null;
        } else {
            List<FilterValue> audio2 = this.category.getAvailable().getAudio();
            key5 = (audio2 == null || (filterValue11 = audio2.get(this.audioIndex)) == null) ? null : filterValue11.getKey();
        }
        if (this.subtitleIndex == -1) {
            key6 = null;
        } else {
            List<FilterValue> subtitle2 = this.category.getAvailable().getSubtitle();
            key6 = (subtitle2 == null || (filterValue12 = subtitle2.get(this.subtitleIndex)) == null) ? null : filterValue12.getKey();
        }
        // Typhlo and sign go out as their raw index, boxed, or null when unset.
        Integer valueOf3 = this.typhloIndex == -1 ? null : Integer.valueOf(this.typhloIndex);
        Integer valueOf4 = this.signIndex == -1 ? null : Integer.valueOf(this.signIndex);
        // Without a host, nothing is loaded and the dialog only redraws its list.
        ActivityHost activityHost = this.host;
        if (activityHost != null) {
            Logger3.d(new Object[0]);
            VideoCategoryActivity activity = activityHost.activity;
            CategoryViewModel viewModel = (CategoryViewModel) activity.categoryViewModel.getValue();
            int categoryId = activity.categoryId;
            // The activity's pager is handed to the load task together with the category id and
            // all filter values.
            var filterParams = activity.pager;
            // Reload the category content with the selected filters
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    LoadRequestJobKt.loadPagesTask(viewModel, categoryId, key, key2, key3, key4, valueOf, key5, key6, valueOf3, valueOf4, filterParams));
        }
        // Redrawing also refreshes the clear button state and returns to the top-level list.
        updateFilters();
    }

    public final void showTitle(Integer num) {
        DialogVideoFiltersBinding codecConfig = this.views;
        // A string resource id shows the title with that text, while null hides it; 0 is
        // View.VISIBLE and 8 is View.GONE.
        if (num != null) {
            ((TextView) codecConfig.joinedTitle).setText(num.intValue());
            TextView title = (TextView) codecConfig.joinedTitle;
            title.setVisibility(0);
            return;
        }
        TextView title2 = (TextView) codecConfig.joinedTitle;
        title2.setVisibility(8);
    }

    @Override
    public final void onBackPressed() {
        // Go back from a value list to the filter list, otherwise close the panel
        if (this.filtersVisible) {
            updateFilters();
        } else {
            animateHide();
        }
    }

    @Override
    public final void show() {
        Logger3.d(new Object[0]);
        // The list is built before the panel appears, so it opens with the current selections and
        // the grid focused.
        updateFilters();
        // Mirror of animateHide: the panel slides from one width left to its place while the alpha
        // rises from 0 to 1.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, -1.0f, 1, 0.0f, 0, 0.0f, 0, 0.0f);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new AnimationEndListener(new AnimationAction(this, (byte) 0), (byte) 2));
        DialogVideoFiltersBinding codecConfig = this.views;
        ((LinearLayout) codecConfig.invitedList).startAnimation(animationSet);
        ((View) codecConfig.invitedGradient).startAnimation(alphaAnimation);
        // super.show() is called after the animations are started on the panel and overlay views.
        super.show();
    }
}
