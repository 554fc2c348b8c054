/*
 * Carries the root and five child views of the channel category screen; every field is a plain
 * View, so callers cast to the widget type they need.
 */
package unnamed;

import android.view.View;

/** The views of ChannelCatActivity's layout (activity_channel_cat). */
public final class LazyHolder {
    public final View root;
    public final View contentInfo;
    public final View browseLayout;
    public final View graphicBackground;
    public final View grid;
    public final View topLogo;

    public LazyHolder(View root, View contentInfo, View browseLayout, View graphicBackground, View grid, View topLogo) {
        this.root = root;
        this.contentInfo = contentInfo;
        this.browseLayout = browseLayout;
        this.graphicBackground = graphicBackground;
        this.grid = grid;
        this.topLogo = topLogo;
    }
}
