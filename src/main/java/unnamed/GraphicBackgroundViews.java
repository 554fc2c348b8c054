package unnamed;

import android.view.View;

/** The views of widget_graphic_background: the background image and the playback surface. */
public final class GraphicBackgroundViews {
    public final View root;
    public final View backgroundImage;
    public final View surfaceView;
    public final byte kind;

    public GraphicBackgroundViews(View root, View backgroundImage, View surfaceView, byte kind) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.surfaceView = surfaceView;
        this.kind = kind;
    }
}
