/*
 * Holds direct references to the views of a video detail screen, so callers read fields instead of
 * looking views up by id. The public constructor stores each argument as given, and getRoot hands
 * back the first argument as the binding's root view.
 */
package ua.lormelor.androidtv.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import ua.lormelor.androidtv.widget.ContentCardDescriptionRow;
import ua.lormelor.androidtv.widget.ContentCardMainRow;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;

/** The views of activity_video_detail that VideoDetailActivity looked up; the root is also the browse frame. */
public final class ActivityVideoDetailBinding implements ViewBinding {
    /**
     * The root returned by getRoot is kept private so callers reach it only through that method,
     * while every other view is a public field.
     */
    private final BrowseFrameLayout rootView;
    public final ImageView background;
    public final ImageView contentLogo;
    public final LinearLayout descriptionConteiner;
    public final ContentCardDescriptionRow descriptionRow;
    public final BrowseFrameLayout frame;
    public final HorizontalGridView episodes;
    public final VerticalGridView grid;
    public final TextView headText;
    public final WidgetLoading loading;
    public final ContentCardMainRow mainRow;
    public final HorizontalGridView seasons;
    public final TextView selectedEpisodeDuration;
    public final TextView selectedName;
    public final LinearLayout selectedNameContainer;
    public final ImageView topLogo;
    public final WidgetVideoDescription videoDescription;

    /**
     * Does no lookup or checking: each parameter goes unchanged into the field of the same name. A
     * null argument therefore stays null and shows up only when that field is used. Whether
     * rootView and frame are the same view is up to the caller.
     */
    public ActivityVideoDetailBinding(BrowseFrameLayout rootView, ImageView background, ImageView contentLogo,
            LinearLayout descriptionConteiner, ContentCardDescriptionRow descriptionRow, BrowseFrameLayout frame,
            HorizontalGridView episodes, VerticalGridView grid, TextView headText, WidgetLoading loading,
            ContentCardMainRow mainRow, HorizontalGridView seasons, TextView selectedEpisodeDuration,
            TextView selectedName, LinearLayout selectedNameContainer, ImageView topLogo,
            WidgetVideoDescription videoDescription) {
        this.rootView = rootView;
        this.background = background;
        this.contentLogo = contentLogo;
        this.descriptionConteiner = descriptionConteiner;
        this.descriptionRow = descriptionRow;
        this.frame = frame;
        this.episodes = episodes;
        this.grid = grid;
        this.headText = headText;
        this.loading = loading;
        this.mainRow = mainRow;
        this.seasons = seasons;
        this.selectedEpisodeDuration = selectedEpisodeDuration;
        this.selectedName = selectedName;
        this.selectedNameContainer = selectedNameContainer;
        this.topLogo = topLogo;
        this.videoDescription = videoDescription;
    }

    /**
     * Implements ViewBinding's root accessor with the narrower BrowseFrameLayout return type, so
     * callers need no cast.
     */
    @Override
    public BrowseFrameLayout getRoot() {
        return rootView;
    }
}
