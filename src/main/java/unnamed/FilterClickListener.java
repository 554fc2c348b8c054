/*
 * Handles clicks in the video filter dialog's lists, with the type byte selecting the role. Type 6
 * is the top-level menu: the clicked item's index picks a filter category, and the grid is
 * refilled with that category's options. Each option list except the sort-order list starts with a
 * -1 entry and is wired to a listener of the matching type. Most other types store the chosen
 * option's index in the dialog's field for that filter and call applyFilters. Sorting takes two
 * steps: a chosen sort value then offers order options, which type 5 handles.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import ua.lormelor.androidtv.R;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.lormelor.common.models.vod.FilterCategory;
import ua.lormelor.common.models.vod.FilterSorting;
import ua.lormelor.common.models.vod.FilterValue;

public final class FilterClickListener implements Function1 {
    /**
     * Role selector: 0 audio, 1 sort, 2 country, 3 subtitle, 4 genre, 5 sort order, 6 category
     * menu, 7 typhlo, 8 year, and 9 or any other value sign.
     */
    public final byte type;
    public final VideoFilterDialog fragment;

    /**
     * Every listener created here receives this same dialog, so all steps write to one set of
     * index fields.
     */
    public FilterClickListener(VideoFilterDialog videoFilterDialog, byte type) {
        this.type = type;
        this.fragment = videoFilterDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stored indexes are positions in the category's option lists, not the option values; -1
        // stands for the leading entry of a list.
        switch (this.type) {
            case 0: {
                FilterItem filterItem = (FilterItem) obj;
                // The choice applies immediately; the single-step types below repeat this
                // store-then-apply pattern.
                this.fragment.audioIndex = filterItem.index;
                this.fragment.applyFilters();
                break;
            }
            case 1: {
                VideoFilterDialog videoFilterDialog = this.fragment;
                FilterItem filterItem = (FilterItem) obj;
                // The sort index is stored before the lookup, so choosing the -1 entry still
                // records -1 and then applies straight away.
                videoFilterDialog.sortIndex = filterItem.index;
                // joinedTitle receives the chosen sort title, and gladIcon is the grid whose
                // adapter is replaced.
                DialogVideoFiltersBinding codecConfig = videoFilterDialog.views;
                FilterCategory filterCategory = videoFilterDialog.category;
                // Sorting data is optional per category; both it and its sort list may be null.
                FilterSorting sorting = filterCategory.getAvailable().getSorting();
                List<FilterValue> sort;
                FilterValue filterValue = null;
                if (sorting != null && (sort = sorting.getSort()) != null) {
                    filterValue = (FilterValue) CollectionsKt.getOrNull(sort, videoFilterDialog.sortIndex);
                }
                // getOrNull gives null for -1, for an out-of-range index or for missing sorting
                // data, which skips the order step and applies at once.
                if (filterValue == null) {
                    videoFilterDialog.applyFilters();
                } else {
                    ((TextView) codecConfig.joinedTitle).setText(filterValue.getTitle());
                    ((TextView) codecConfig.joinedTitle).setVisibility(0);
                    // The order list has no leading -1 entry, and no item in it is pre-selected.
                    ArrayList arrayList = new ArrayList();
                    FilterSorting orderSorting = filterCategory.getAvailable().getSorting();
                    // Order options come from the same sorting object, read again here; a missing
                    // sorting object or order list ends the flow with an apply.
                    List<FilterValue> order = orderSorting != null ? orderSorting.getOrder() : null;
                    if (order != null && !order.isEmpty()) {
                        int i = 0;
                        // Order option i becomes FilterItem i, so orderIndex later holds a
                        // position in the order list.
                        for (Object element : order) {
                            int next = i + 1;
                            // A counter that has wrapped negative aborts through
                            // throwIndexOverflow instead of adding an item with a bad index.
                            if (i >= 0) {
                                arrayList.add(new FilterItem(i, ((FilterValue) element).getTitle(), null, false));
                                i = next;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        RecyclerView recyclerView = (VerticalGridView) codecConfig.gladIcon;
                        // Order picks go to type 5, which stores orderIndex and applies.
                        recyclerView.setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(videoFilterDialog, (byte) 5), (byte) 1));
                    } else {
                        // With no order options, the sort choice alone is applied.
                        videoFilterDialog.applyFilters();
                    }
                }
                ((VerticalGridView) codecConfig.gladIcon).requestFocus();
                break;
            }
            case 2: {
                FilterItem filterItem = (FilterItem) obj;
                this.fragment.countryIndex = filterItem.index;
                this.fragment.applyFilters();
                break;
            }
            case 3: {
                FilterItem filterItem = (FilterItem) obj;
                this.fragment.subtitleIndex = filterItem.index;
                this.fragment.applyFilters();
                break;
            }
            case 4: {
                FilterItem filterItem = (FilterItem) obj;
                this.fragment.genreIndex = filterItem.index;
                this.fragment.applyFilters();
                break;
            }
            case 5: {
                FilterItem filterItem = (FilterItem) obj;
                this.fragment.orderIndex = filterItem.index;
                this.fragment.applyFilters();
                break;
            }
            case 6: {
                FilterItem filterItem = (FilterItem) obj;
                VideoFilterDialog videoFilterDialog = this.fragment;
                // z stays true and is used only by the typhlo and sign entries below.
                boolean z = true;
                // Set before the grid is swapped from the menu to the chosen filter's options.
                videoFilterDialog.filtersVisible = true;
                FilterCategory category = videoFilterDialog.category;
                DialogVideoFiltersBinding codecConfig = videoFilterDialog.views;
                // Menu index to listener type: 0 sort→1, 1 genre→4, 2 country→2, 3 year→8, 4
                // audio→0, 5 subtitle→3, 6 typhlo→7, 7 sign→9. An index outside 0 to 7 leaves the
                // grid unchanged, but it is still focused and the back label is still set to GONE.
                switch (filterItem.index) {
                    case 0: {
                        videoFilterDialog.showTitle(R.string.vod_sort);
                        ArrayList arrayList = new ArrayList();
                        String string = videoFilterDialog.getContext().getString(R.string.vod_sort_without);
                        // The leading entry is checked when no sort is chosen; each following
                        // item's index is its position in the sort list, so the check mark follows
                        // sortIndex.
                        arrayList.add(new FilterItem(-1, string, null, videoFilterDialog.sortIndex == -1));
                        FilterSorting sorting = category.getAvailable().getSorting();
                        List<FilterValue> sort;
                        int size = 0;
                        // A category without sorting data yields only the 'without' entry.
                        if (sorting != null && (sort = sorting.getSort()) != null) {
                            size = sort.size();
                        }
                        for (int i = 0; i < size; i++) {
                            // The list is fetched again for each item, which relies on the
                            // non-null sorting and sort that the size check above found.
                            List<FilterValue> sortValues = category.getAvailable().getSorting().getSort();
                            arrayList.add(new FilterItem(i, sortValues.get(i).getTitle(), null, videoFilterDialog.sortIndex == i));
                        }
                        RecyclerView recyclerView = (VerticalGridView) codecConfig.gladIcon;
                        // Replacing the adapter swaps the menu for this list in place; picks from
                        // it go to type 1.
                        recyclerView.setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(videoFilterDialog, (byte) 1), (byte) 1));
                        break;
                    }
                    case 1: {
                        videoFilterDialog.showTitle(R.string.vod_filters_genres);
                        ArrayList arrayList = new ArrayList();
                        String string = videoFilterDialog.getContext().getString(R.string.vod_filters_genres_all);
                        arrayList.add(new FilterItem(-1, string, null, videoFilterDialog.genreIndex == -1));
                        List<FilterValue> genre = category.getAvailable().getGenre();
                        // A null genre list yields a one-item list holding just the 'all' entry.
                        int size = genre != null ? genre.size() : 0;
                        for (int i = 0; i < size; i++) {
                            List<FilterValue> genres = category.getAvailable().getGenre();
                            arrayList.add(new FilterItem(i, genres.get(i).getTitle(), null, videoFilterDialog.genreIndex == i));
                        }
                        RecyclerView recyclerView = (VerticalGridView) codecConfig.gladIcon;
                        recyclerView.setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(videoFilterDialog, (byte) 4), (byte) 1));
                        break;
                    }
                    case 2: {
                        videoFilterDialog.showTitle(R.string.vod_filters_countries);
                        ArrayList arrayList = new ArrayList();
                        String string = videoFilterDialog.getContext().getString(R.string.vod_filters_countries_all);
                        arrayList.add(new FilterItem(-1, string, null, videoFilterDialog.countryIndex == -1));
                        List<FilterValue> country = category.getAvailable().getCountry();
                        // Same pattern as genres: a null country list leaves only the 'all' entry.
                        int size = country != null ? country.size() : 0;
                        for (int i = 0; i < size; i++) {
                            List<FilterValue> countries = category.getAvailable().getCountry();
                            arrayList.add(new FilterItem(i, countries.get(i).getTitle(), null, videoFilterDialog.countryIndex == i));
                        }
                        RecyclerView recyclerView = (VerticalGridView) codecConfig.gladIcon;
                        recyclerView.setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(videoFilterDialog, (byte) 2), (byte) 1));
                        break;
                    }
                    case 3: {
                        videoFilterDialog.showTitle(R.string.vod_filters_years);
                        ArrayList arrayList = new ArrayList();
                        String string = videoFilterDialog.getContext().getString(R.string.vod_filters_years_all);
                        arrayList.add(new FilterItem(-1, string, null, videoFilterDialog.yearIndex == -1));
                        List<Integer> year = category.getAvailable().getYear();
                        int size = year != null ? year.size() : 0;
                        for (int i = 0; i < size; i++) {
                            List<Integer> years = category.getAvailable().getYear();
                            // Years are shown as numbers but stored as positions: with years
                            // [2020, 2021], picking 2021 sets yearIndex to 1, not 2021.
                            arrayList.add(new FilterItem(i, String.valueOf(years.get(i).intValue()), null, i == videoFilterDialog.yearIndex));
                        }
                        RecyclerView recyclerView = (VerticalGridView) codecConfig.gladIcon;
                        recyclerView.setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(videoFilterDialog, (byte) 8), (byte) 1));
                        break;
                    }
                    case 4: {
                        videoFilterDialog.showTitle(R.string.vod_filters_audio);
                        ArrayList arrayList = new ArrayList();
                        String string = videoFilterDialog.getContext().getString(R.string.vod_filters_audio_all);
                        arrayList.add(new FilterItem(-1, string, null, videoFilterDialog.audioIndex == -1));
                        List<FilterValue> audio = category.getAvailable().getAudio();
                        // Audio follows the genre pattern; a null list leaves only the 'all'
                        // entry.
                        int size = audio != null ? audio.size() : 0;
                        for (int i = 0; i < size; i++) {
                            List<FilterValue> audios = category.getAvailable().getAudio();
                            arrayList.add(new FilterItem(i, audios.get(i).getTitle(), null, videoFilterDialog.audioIndex == i));
                        }
                        RecyclerView recyclerView = (VerticalGridView) codecConfig.gladIcon;
                        recyclerView.setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(videoFilterDialog, (byte) 0), (byte) 1));
                        break;
                    }
                    case 5: {
                        videoFilterDialog.showTitle(R.string.vod_filters_subtitles);
                        ArrayList arrayList = new ArrayList();
                        // Subtitles use the generic 'all' string rather than a subtitle-specific
                        // one.
                        String string = videoFilterDialog.getContext().getString(R.string.vod_filters_all);
                        arrayList.add(new FilterItem(-1, string, null, videoFilterDialog.subtitleIndex == -1));
                        List<FilterValue> subtitle = category.getAvailable().getSubtitle();
                        int size = subtitle != null ? subtitle.size() : 0;
                        for (int i = 0; i < size; i++) {
                            List<FilterValue> subtitles = category.getAvailable().getSubtitle();
                            arrayList.add(new FilterItem(i, subtitles.get(i).getTitle(), null, videoFilterDialog.subtitleIndex == i));
                        }
                        RecyclerView recyclerView = (VerticalGridView) codecConfig.gladIcon;
                        recyclerView.setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(videoFilterDialog, (byte) 3), (byte) 1));
                        break;
                    }
                    case 6: {
                        videoFilterDialog.showTitle(R.string.vod_filters_typhlo);
                        ArrayList arrayList = new ArrayList();
                        String allTitle = videoFilterDialog.getContext().getString(R.string.vod_filters_all);
                        // Typhlo offers a fixed three-way choice that does not come from the
                        // category: -1 all, 0 without, 1 with.
                        arrayList.add(new FilterItem(-1, allTitle, null, videoFilterDialog.typhloIndex == -1));
                        String withoutTitle = videoFilterDialog.getContext().getString(R.string.vod_filters_typhlo_without);
                        arrayList.add(new FilterItem(0, withoutTitle, null, videoFilterDialog.typhloIndex == 0));
                        String withTitle = videoFilterDialog.getContext().getString(R.string.vod_filters_typhlo_with);
                        // Because z is true, this item is checked exactly when typhloIndex is 1.
                        arrayList.add(new FilterItem(1, withTitle, null, videoFilterDialog.typhloIndex != 1 ? false : z));
                        RecyclerView recyclerView = (VerticalGridView) codecConfig.gladIcon;
                        recyclerView.setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(videoFilterDialog, (byte) 7), (byte) 1));
                        break;
                    }
                    case 7: {
                        videoFilterDialog.showTitle(R.string.vod_filters_sign);
                        ArrayList arrayList = new ArrayList();
                        String allTitle = videoFilterDialog.getContext().getString(R.string.vod_filters_all);
                        // Sign uses the same fixed -1/0/1 choice as typhlo; the default branch
                        // stores the pick in signIndex.
                        arrayList.add(new FilterItem(-1, allTitle, null, videoFilterDialog.signIndex == -1));
                        String withoutTitle = videoFilterDialog.getContext().getString(R.string.vod_filters_sign_without);
                        arrayList.add(new FilterItem(0, withoutTitle, null, videoFilterDialog.signIndex == 0));
                        String withTitle = videoFilterDialog.getContext().getString(R.string.vod_filters_sign_with);
                        arrayList.add(new FilterItem(1, withTitle, null, videoFilterDialog.signIndex != 1 ? false : z));
                        RecyclerView recyclerView = (VerticalGridView) codecConfig.gladIcon;
                        recyclerView.setAdapter(new FilterItemAdapter(arrayList, new FilterClickListener(videoFilterDialog, (byte) 9), (byte) 1));
                        break;
                    }
                }
                ((VerticalGridView) codecConfig.gladIcon).requestFocus();
                ((TextView) codecConfig.back).setVisibility(8);
                break;
            }
            case 7: {
                FilterItem filterItem = (FilterItem) obj;
                this.fragment.typhloIndex = filterItem.index;
                this.fragment.applyFilters();
                break;
            }
            case 8: {
                FilterItem filterItem = (FilterItem) obj;
                this.fragment.yearIndex = filterItem.index;
                this.fragment.applyFilters();
                break;
            }
            // Type 9 and any unexpected value land here and store signIndex.
            default: {
                FilterItem filterItem = (FilterItem) obj;
                this.fragment.signIndex = filterItem.index;
                this.fragment.applyFilters();
                break;
            }
        }
        // Returns Unit because the listener is a Kotlin Function1 callback with no result.
        return Unit.INSTANCE;
    }
}
