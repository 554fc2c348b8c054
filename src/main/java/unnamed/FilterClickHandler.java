/*
 * Reacts to events on a video-on-demand filter screen; the kind byte chosen at construction
 * decides whether invoke treats its argument as a load result for the filter list, a paging
 * load-state update, or a clicked FilterItem. Each branch reads and writes fields of the shared
 * FiltersFragment, and most then call applyFilters and move focus back to the fragment's grid. The
 * menu branch (kind 11) fills the grid with a new FilterItemAdapter whose click handler is another
 * instance of this class, built with the kind that matches that list. A click in a sub-list
 * therefore comes back here and stores that list's index. Each handled call returns Unit, as a
 * Function1 callback is expected to.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.vod.Category;
import ua.lormelor.common.models.vod.FilterCategory;
import ua.lormelor.common.models.vod.FilterResponse;
import ua.lormelor.common.models.vod.FilterSorting;
import ua.lormelor.common.models.vod.FilterValue;

public final class FilterClickHandler implements Function1 {
    /**
     * Every branch works on this fragment's fields and binding, and several branches throw if its
     * filters or filterCategory has not been set yet.
     */
    public final FiltersFragment fragment;
    // Selects which filter screen action this handler performs.
    public final byte kind;

    public FilterClickHandler(FiltersFragment filtersFragment, byte kind) {
        this.kind = kind;
        this.fragment = filtersFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FiltersFragment filtersFragment = this.fragment;
        // Kinds 1 to 6, 8 and 9 share one pattern: store the item's index in one field, where -1
        // is the "all" option, re-run applyFilters and refocus the grid. Kinds 0, 7, 10 and 11
        // differ, and any kind outside 0 to 11 falls to the sorting branch at the end.
        switch (kind) {
            case 0: {
                // Kind 0 expects a load result for the filter list, and only the three subtypes
                // below are handled.
                ErrorBase errorBase = (ErrorBase) obj;
                if (errorBase instanceof LoadSuccess) {
                    filtersFragment.setLoadingVisible(false);
                    // filters must be assigned before setupGrid and applyFilters run, because both
                    // work from the new categories. The success payload is cast to FilterResponse,
                    // so any other payload type throws ClassCastException.
                    filtersFragment.filters = ((FilterResponse) ((LoadSuccess) errorBase).data).getCategories();
                    filtersFragment.setupGrid();
                    filtersFragment.applyFilters();
                } else if (errorBase instanceof LoadingState) {
                    // The spinner follows the flag carried by the loading state, which can turn it
                    // either on or off.
                    filtersFragment.setLoadingVisible(((LoadingState) errorBase).loading);
                } else if (errorBase instanceof ErrorResult) {
                    filtersFragment.setLoadingVisible(false);
                    // A duration of 0 is Toast.LENGTH_SHORT; the spinner is hidden first so the
                    // failed load does not leave it showing.
                    Toast.makeText(filtersFragment.requireContext(), R.string.video_something_went_wrong, 0).show();
                } else {
                    // Reached only by an ErrorBase that is none of the three handled subtypes.
                    CodecHelper.throwNoWhenBranch();
                    return null;
                }
                return unit;
            }
            case 1: {
                FilterItem filterItem = (FilterItem) obj;
                // The audio index is a position in the current category's audio list, or -1 for
                // the "all" item that kind 11 puts first.
                filtersFragment.audioIndex = filterItem.index;
                filtersFragment.applyFilters();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                return unit;
            }
            case 2: {
                FilterItem filterItem = (FilterItem) obj;
                // Genre choice, with the same -1 convention as audio.
                filtersFragment.genreIndex = filterItem.index;
                Logger3.log(new Object[0]);
                filtersFragment.applyFilters();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                return unit;
            }
            case 3: {
                FilterItem filterItem = (FilterItem) obj;
                // The stored year index is a position in getYear(), not the year itself; for
                // example, with years [2019, 2020], picking 2020 stores 1.
                filtersFragment.yearIndex = filterItem.index;
                filtersFragment.applyFilters();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                return unit;
            }
            case 4: {
                FilterItem filterItem = (FilterItem) obj;
                filtersFragment.countryIndex = filterItem.index;
                filtersFragment.applyFilters();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                return unit;
            }
            case 5: {
                FilterItem filterItem = (FilterItem) obj;
                // Typhlo takes -1, 0 or 1 from the fixed three-item list that kind 11 builds.
                filtersFragment.typhloIndex = filterItem.index;
                filtersFragment.applyFilters();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                return unit;
            }
            case 6: {
                FilterItem filterItem = (FilterItem) obj;
                // Sign takes -1, 0 or 1 from its own fixed three-item list.
                filtersFragment.signIndex = filterItem.index;
                filtersFragment.applyFilters();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                return unit;
            }
            // Content category choice. filterItem.index is a position in categories, or -1 for none.
            case 7: {
                FilterItem filterItem = (FilterItem) obj;
                // When this is -1, no category is chosen and the loop below looks for a filter
                // category with id 0.
                int categoryIndex = filterItem.index;
                Iterable<FilterCategory> iterable = filtersFragment.filters;
                if (iterable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filters");
                    throw null;
                }
                // Find the filter category matching the selected content category.
                FilterCategory filterCategory = null;
                Iterator<FilterCategory> it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FilterCategory next = it.next();
                    Category category = null;
                    int categoryId;
                    int id = next.getId();
                    // categories is read again for every filter category and yields the same
                    // Category each time; a null list is treated like -1.
                    if (!(categoryIndex == -1 || filtersFragment.categories == null)) {
                        List list = filtersFragment.categories;
                        // list.get throws IndexOutOfBoundsException if categoryIndex lies outside
                        // the categories list.
                        category = (Category) list.get(categoryIndex);
                    }
                    if (category != null) {
                        categoryId = category.getId();
                    } else {
                        categoryId = 0;
                    }
                    // Example: with categories [A id 5, B id 9] and categoryIndex 1, categoryId is
                    // 9, so the first FilterCategory whose getId() is 9 is taken.
                    if (id == categoryId) {
                        filterCategory = next;
                        break;
                    }
                }
                // With no match the previously chosen filterCategory stays; if none was ever set,
                // this throws.
                if (filterCategory == null) {
                    filterCategory = filtersFragment.filterCategory;
                    if (filterCategory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                        throw null;
                    }
                }
                filtersFragment.filterCategory = filterCategory;
                // categoryIndex is stored even when the earlier filterCategory was kept as a
                // fallback.
                filtersFragment.categoryIndex = categoryIndex;
                Logger3.log(new Object[0]);
                // setupGrid runs after filterCategory changes so the grid is rebuilt for the new
                // category. Focus then goes to the category row instead of the grid.
                filtersFragment.setupGrid();
                filtersFragment.applyFilters();
                ((LinearLayout) filtersFragment.binding.getItemCat()).requestFocus();
                return unit;
            }
            case 8: {
                FilterItem filterItem = (FilterItem) obj;
                filtersFragment.subtitleIndex = filterItem.index;
                filtersFragment.applyFilters();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                return unit;
            }
            case 9: {
                FilterItem filterItem = (FilterItem) obj;
                filtersFragment.orderIndex = filterItem.index;
                filtersFragment.applyFilters();
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                return unit;
            }
            case 10: {
                CombinedLoadStates loadStates = (CombinedLoadStates) obj;
                if (loadStates.getRefresh() instanceof LoadState.Loading) {
                    // A loading refresh fades the spinner in over 250 ms, and any other refresh
                    // state fades it out.
                    AppUtils2.fadeIn(filtersFragment.binding.getLoading(), 250L);
                } else {
                    AppUtils2.fadeOutDefault(filtersFragment.binding.getLoading(), null, 3);
                }
                // Show the empty-state view once loading finished with no items.
                if (loadStates.getSource().getRefresh() instanceof LoadState.NotLoading && loadStates.getAppend().getEndOfPaginationReached()) {
                    HistoryController pagingFlow = filtersFragment.pagingFlow;
                    // A null pagingFlow counts as zero items. Visibility 0 is View.VISIBLE and 8
                    // is View.GONE.
                    if ((pagingFlow != null ? pagingFlow.count() : 0) == 0) {
                        filtersFragment.binding.getNoAvailableMovies().setVisibility(0);
                        return unit;
                    }
                }
                // Reached while data is still loading, while more pages remain, or when items
                // exist, so the empty view is hidden again on the next update.
                filtersFragment.binding.getNoAvailableMovies().setVisibility(8);
                return unit;
            }
            // A click in the filter menu. filterItem.index picks which option list replaces the
            // content of hint.
            case 11: {
                FilterItem filterItem = (FilterItem) obj;
                // filterMode is set before the switch, so even an unknown menu index leaves the
                // fragment in FILTER mode.
                filtersFragment.filterMode = FilterMode.FILTER;
                // Menu positions are 0 sorting, 1 categories, 2 genres, 3 countries, 4 years, 5
                // audio, 6 subtitles, 7 typhlo and 8 sign. Each sub-list handler gets the kind
                // whose branch above stores that list's index.
                switch (filterItem.index) {
                    case 0:
                        filtersFragment.setSortOptions();
                        break;
                    case 1:
                        filtersFragment.showCategories();
                        break;
                    case 2: {
                        filtersFragment.filterMode = FilterMode.FILTER;
                        filtersFragment.binding.getFiltersTitle().setText(R.string.vod_filters_genres);
                        // The clear button and category row stay hidden while a sub-list is shown.
                        filtersFragment.binding.getClearButton().setVisibility(8);
                        ((LinearLayout) filtersFragment.binding.getItemCat()).setVisibility(8);
                        ArrayList items = new ArrayList();
                        String allLabel = filtersFragment.getString(R.string.vod_filters_genres_all);
                        // The first item, index -1, is the "all" option and is marked selected
                        // when no genre is chosen. Each value's adapter position is therefore its
                        // index plus one.
                        items.add(new FilterItem(-1, allLabel, null, filtersFragment.genreIndex == -1));
                        FilterCategory filterCategory = filtersFragment.filterCategory;
                        if (filterCategory == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                            throw null;
                        }
                        List<FilterValue> genre = filterCategory.getAvailable().getGenre();
                        // The size is read once, with a null list counting as 0, and the loop then
                        // reads the list again by position. Example: three genres give items -1,
                        // 0, 1 and 2.
                        int size = genre != null ? genre.size() : 0;
                        for (int index = 0; index < size; index++) {
                            FilterCategory current = filtersFragment.filterCategory;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                                throw null;
                            }
                            List<FilterValue> genres = current.getAvailable().getGenre();
                            String title = genres.get(index).getTitle();
                            items.add(new FilterItem(index, title, null, filtersFragment.genreIndex == index));
                        }
                        // The menu grid's current position is saved in the fragment before the
                        // adapter is replaced, because afterwards the grid shows the sub-list.
                        filtersFragment.selectedPosition = ((VerticalGridView) filtersFragment.binding.getGridFilter()).getSelectedPosition();
                        ((VerticalGridView) filtersFragment.binding.getGridFilter()).setAdapter(new FilterItemAdapter(items, new FilterClickHandler(filtersFragment, (byte) 2), (byte) 0));
                        break;
                    }
                    case 3: {
                        filtersFragment.filterMode = FilterMode.FILTER;
                        filtersFragment.binding.getFiltersTitle().setText(R.string.vod_filters_countries);
                        filtersFragment.binding.getClearButton().setVisibility(8);
                        ((LinearLayout) filtersFragment.binding.getItemCat()).setVisibility(8);
                        // Countries follow the genre layout: "all" at -1, then each country at its
                        // list position, with clicks going to kind 4.
                        ArrayList items = new ArrayList();
                        String allLabel = filtersFragment.getString(R.string.vod_filters_countries_all);
                        items.add(new FilterItem(-1, allLabel, null, filtersFragment.countryIndex == -1));
                        FilterCategory filterCategory = filtersFragment.filterCategory;
                        if (filterCategory == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                            throw null;
                        }
                        List<FilterValue> country = filterCategory.getAvailable().getCountry();
                        int size = country != null ? country.size() : 0;
                        for (int index = 0; index < size; index++) {
                            FilterCategory current = filtersFragment.filterCategory;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                                throw null;
                            }
                            List<FilterValue> countries = current.getAvailable().getCountry();
                            String title = countries.get(index).getTitle();
                            items.add(new FilterItem(index, title, null, filtersFragment.countryIndex == index));
                        }
                        filtersFragment.selectedPosition = ((VerticalGridView) filtersFragment.binding.getGridFilter()).getSelectedPosition();
                        ((VerticalGridView) filtersFragment.binding.getGridFilter()).setAdapter(new FilterItemAdapter(items, new FilterClickHandler(filtersFragment, (byte) 4), (byte) 0));
                        break;
                    }
                    case 4: {
                        filtersFragment.filterMode = FilterMode.FILTER;
                        filtersFragment.binding.getFiltersTitle().setText(R.string.vod_filters_years);
                        filtersFragment.binding.getClearButton().setVisibility(8);
                        ((LinearLayout) filtersFragment.binding.getItemCat()).setVisibility(8);
                        ArrayList items = new ArrayList();
                        String allLabel = filtersFragment.getString(R.string.vod_filters_years_all);
                        // Years are Integer values rather than FilterValue; they are shown as
                        // text, but the stored choice is still the list position.
                        items.add(new FilterItem(-1, allLabel, null, filtersFragment.yearIndex == -1));
                        FilterCategory filterCategory = filtersFragment.filterCategory;
                        if (filterCategory == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                            throw null;
                        }
                        List<Integer> year = filterCategory.getAvailable().getYear();
                        int size = year != null ? year.size() : 0;
                        for (int index = 0; index < size; index++) {
                            FilterCategory current = filtersFragment.filterCategory;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                                throw null;
                            }
                            List<Integer> years = current.getAvailable().getYear();
                            String yearText = String.valueOf(((Number) years.get(index)).intValue());
                            items.add(new FilterItem(index, yearText, null, index == filtersFragment.yearIndex));
                        }
                        filtersFragment.selectedPosition = ((VerticalGridView) filtersFragment.binding.getGridFilter()).getSelectedPosition();
                        ((VerticalGridView) filtersFragment.binding.getGridFilter()).setAdapter(new FilterItemAdapter(items, new FilterClickHandler(filtersFragment, (byte) 3), (byte) 0));
                        break;
                    }
                    case 5: {
                        filtersFragment.filterMode = FilterMode.FILTER;
                        filtersFragment.binding.getFiltersTitle().setText(R.string.vod_filters_audio);
                        filtersFragment.binding.getClearButton().setVisibility(8);
                        ((LinearLayout) filtersFragment.binding.getItemCat()).setVisibility(8);
                        // Audio follows the same layout, and its clicks go to kind 1.
                        ArrayList items = new ArrayList();
                        String allLabel = filtersFragment.getString(R.string.vod_filters_audio_all);
                        items.add(new FilterItem(-1, allLabel, null, filtersFragment.audioIndex == -1));
                        FilterCategory filterCategory = filtersFragment.filterCategory;
                        if (filterCategory == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                            throw null;
                        }
                        List<FilterValue> audio = filterCategory.getAvailable().getAudio();
                        int size = audio != null ? audio.size() : 0;
                        for (int index = 0; index < size; index++) {
                            FilterCategory current = filtersFragment.filterCategory;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                                throw null;
                            }
                            List<FilterValue> audioTracks = current.getAvailable().getAudio();
                            String title = audioTracks.get(index).getTitle();
                            items.add(new FilterItem(index, title, null, filtersFragment.audioIndex == index));
                        }
                        filtersFragment.selectedPosition = ((VerticalGridView) filtersFragment.binding.getGridFilter()).getSelectedPosition();
                        ((VerticalGridView) filtersFragment.binding.getGridFilter()).setAdapter(new FilterItemAdapter(items, new FilterClickHandler(filtersFragment, (byte) 1), (byte) 0));
                        break;
                    }
                    case 6: {
                        filtersFragment.filterMode = FilterMode.FILTER;
                        filtersFragment.binding.getFiltersTitle().setText(R.string.vod_filters_subtitles);
                        filtersFragment.binding.getClearButton().setVisibility(8);
                        ((LinearLayout) filtersFragment.binding.getItemCat()).setVisibility(8);
                        ArrayList items = new ArrayList();
                        // Subtitles use the generic "all" label rather than a list-specific one,
                        // and their clicks go to kind 8.
                        String allLabel = filtersFragment.getString(R.string.vod_filters_all);
                        items.add(new FilterItem(-1, allLabel, null, filtersFragment.subtitleIndex == -1));
                        FilterCategory filterCategory = filtersFragment.filterCategory;
                        if (filterCategory == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                            throw null;
                        }
                        List<FilterValue> subtitle = filterCategory.getAvailable().getSubtitle();
                        int size = subtitle != null ? subtitle.size() : 0;
                        for (int index = 0; index < size; index++) {
                            FilterCategory current = filtersFragment.filterCategory;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                                throw null;
                            }
                            List<FilterValue> subtitles = current.getAvailable().getSubtitle();
                            String title = subtitles.get(index).getTitle();
                            items.add(new FilterItem(index, title, null, filtersFragment.subtitleIndex == index));
                        }
                        filtersFragment.selectedPosition = ((VerticalGridView) filtersFragment.binding.getGridFilter()).getSelectedPosition();
                        ((VerticalGridView) filtersFragment.binding.getGridFilter()).setAdapter(new FilterItemAdapter(items, new FilterClickHandler(filtersFragment, (byte) 8), (byte) 0));
                        break;
                    }
                    case 7: {
                        filtersFragment.filterMode = FilterMode.FILTER;
                        filtersFragment.binding.getFiltersTitle().setText(R.string.vod_filters_typhlo);
                        filtersFragment.binding.getClearButton().setVisibility(8);
                        ((LinearLayout) filtersFragment.binding.getItemCat()).setVisibility(8);
                        ArrayList items = new ArrayList();
                        String allLabel = filtersFragment.getString(R.string.vod_filters_all);
                        // Typhlo options do not come from the category data. There are three fixed
                        // options, -1, 0 and 1, each marked selected by comparison with
                        // typhloIndex.
                        items.add(new FilterItem(-1, allLabel, null, filtersFragment.typhloIndex == -1));
                        String withoutLabel = filtersFragment.getString(R.string.vod_filters_typhlo_without);
                        items.add(new FilterItem(0, withoutLabel, null, filtersFragment.typhloIndex == 0));
                        String withLabel = filtersFragment.getString(R.string.vod_filters_typhlo_with);
                        items.add(new FilterItem(1, withLabel, null, filtersFragment.typhloIndex == 1));
                        filtersFragment.selectedPosition = ((VerticalGridView) filtersFragment.binding.getGridFilter()).getSelectedPosition();
                        ((VerticalGridView) filtersFragment.binding.getGridFilter()).setAdapter(new FilterItemAdapter(items, new FilterClickHandler(filtersFragment, (byte) 5), (byte) 0));
                        break;
                    }
                    case 8: {
                        filtersFragment.filterMode = FilterMode.FILTER;
                        filtersFragment.binding.getFiltersTitle().setText(R.string.vod_filters_sign);
                        filtersFragment.binding.getClearButton().setVisibility(8);
                        ((LinearLayout) filtersFragment.binding.getItemCat()).setVisibility(8);
                        ArrayList items = new ArrayList();
                        String allLabel = filtersFragment.getString(R.string.vod_filters_all);
                        // Sign uses the same fixed three-option layout, matched against signIndex
                        // and stored by kind 6.
                        items.add(new FilterItem(-1, allLabel, null, filtersFragment.signIndex == -1));
                        String withoutLabel = filtersFragment.getString(R.string.vod_filters_sign_without);
                        items.add(new FilterItem(0, withoutLabel, null, filtersFragment.signIndex == 0));
                        String withLabel = filtersFragment.getString(R.string.vod_filters_sign_with);
                        items.add(new FilterItem(1, withLabel, null, filtersFragment.signIndex == 1));
                        filtersFragment.selectedPosition = ((VerticalGridView) filtersFragment.binding.getGridFilter()).getSelectedPosition();
                        ((VerticalGridView) filtersFragment.binding.getGridFilter()).setAdapter(new FilterItemAdapter(items, new FilterClickHandler(filtersFragment, (byte) 6), (byte) 0));
                        break;
                    }
                    // An unknown menu position changes only the mode, and focus still returns to
                    // the grid below.
                    default:
                        break;
                }
                ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                return unit;
            }
            default: {
                FilterItem filterItem = (FilterItem) obj;
                // Reached for every kind above 11. The index is stored before any check, so a
                // negative index is kept too and leads only to applyFilters.
                filtersFragment.sortIndex = filterItem.index;
                if (filtersFragment.sortIndex >= 0) {
                    // A valid sort switches the screen to ORDER mode, where the grid lists the
                    // orders available for that sort.
                    filtersFragment.filterMode = FilterMode.ORDER;
                    FilterCategory filterCategory = filtersFragment.filterCategory;
                    if (filterCategory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                        throw null;
                    }
                    FilterSorting sorting = filterCategory.getAvailable().getSorting();
                    if (sorting != null) {
                        List<FilterValue> sort = sorting.getSort();
                        if (sort != null) {
                            // getOrNull gives null when the index is past the end of the sort
                            // list. In that case, or when sorting or sort is null, nothing else
                            // changes and focus is not moved.
                            FilterValue filterValue = (FilterValue) CollectionsKt.getOrNull(sort, filtersFragment.sortIndex);
                            if (filterValue != null) {
                                filtersFragment.binding.getFiltersTitle().setText(filterValue.getTitle());
                                filtersFragment.binding.getClearButton().setVisibility(8);
                                ((LinearLayout) filtersFragment.binding.getItemCat()).setVisibility(8);
                                ArrayList items = new ArrayList();
                                FilterCategory current = filtersFragment.filterCategory;
                                if (current == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("filterCategory");
                                    throw null;
                                }
                                FilterSorting currentSorting = current.getAvailable().getSorting();
                                List<FilterValue> order = currentSorting != null ? currentSorting.getOrder() : null;
                                // Order items are numbered from 0 and none is marked selected;
                                // setSelectedPosition(0) highlights the first. Example: two orders
                                // give items 0 and 1, whose clicks go to kind 9.
                                if (order != null && !order.isEmpty()) {
                                    Iterator<FilterValue> it = order.iterator();
                                    int index = 0;
                                    while (it.hasNext()) {
                                        FilterValue value = it.next();
                                        int nextIndex = index + 1;
                                        // index turns negative only after int overflow, which
                                        // CollectionsKt reports by throwing.
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        items.add(new FilterItem(index, value.getTitle(), null, false));
                                        index = nextIndex;
                                    }
                                    ((VerticalGridView) filtersFragment.binding.getGridFilter()).setAdapter(new FilterItemAdapter(items, new FilterClickHandler(filtersFragment, (byte) 9), (byte) 0));
                                    ((VerticalGridView) filtersFragment.binding.getGridFilter()).setSelectedPosition(0);
                                    ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                                } else {
                                    // A sort with no orders is applied at once, without showing a
                                    // second list.
                                    filtersFragment.applyFilters();
                                    ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                                }
                            }
                        }
                    }
                } else {
                    filtersFragment.applyFilters();
                    ((VerticalGridView) filtersFragment.binding.getGridFilter()).requestFocus();
                }
                return unit;
            }
        }
    }
}
