/*
 * Implements ViewBinding over views that are passed in rather than looked up, so ModuleVodFragment
 * can hand it to anything expecting a ViewBinding. Besides the root, it holds banner, grid, header
 * and info views, and three FrameLayouts for the loading, error and message states.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.WidgetBannersDots;
import ua.lormelor.androidtv.widget.WidgetContentInfo;

/** The views of fragment_base_vod that ModuleVodFragment looks up; the root is also the browse layout. */
public final class FragmentBaseVodBinding implements ViewBinding {
    public final BrowseConstraingLayout root;
    public final ImageView arrowLeft;
    public final ImageView arrowRight;
    public final View bannerClickHandler;
    public final View bannersView;
    public final WidgetContentInfo contentInfo;
    /**
     * rootLayout is its own parameter, and nothing here makes it the same object as root. A caller
     * that treats them as one view must pass the same view twice.
     */
    public final BrowseConstraingLayout rootLayout;
    public final WidgetBannersDots dots;
    public final FrameLayout error;
    public final TextView errorText;
    public final MainVerticalGrid gridContent;
    public final TextView headerText;
    public final FrameLayout loading;
    public final FrameLayout message;

    /**
     * Takes the fourteen views in field order and stores them without checks.
     */
    public FragmentBaseVodBinding(BrowseConstraingLayout root, ImageView arrowLeft, ImageView arrowRight, View bannerClickHandler,
            View bannersView, WidgetContentInfo contentInfo, BrowseConstraingLayout rootLayout, WidgetBannersDots dots,
            FrameLayout error, TextView errorText, MainVerticalGrid gridContent, TextView headerText, FrameLayout loading,
            FrameLayout message) {
        this.root = root;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.bannerClickHandler = bannerClickHandler;
        this.bannersView = bannersView;
        this.contentInfo = contentInfo;
        this.rootLayout = rootLayout;
        this.dots = dots;
        this.error = error;
        this.errorText = errorText;
        this.gridContent = gridContent;
        this.headerText = headerText;
        this.loading = loading;
        this.message = message;
    }

    /**
     * Narrows ViewBinding's View return type to BrowseConstraingLayout, a covariant override Java
     * allows, so callers skip the cast.
     */
    @Override
    public BrowseConstraingLayout getRoot() {
        return root;
    }
}
