/*
 * Forwards scroll-limit and scroll-progress events, with their arguments unchanged, to a platform
 * ScrollFeedbackProvider.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackListener {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackAdapter(NestedScrollView view) {
        // The provider is created once per adapter and stays bound to the view given here for the
        // adapter's lifetime.
        provider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollLimit(int deltaX, int deltaY, int rangeX, 
            boolean fromUser) {
        provider.onScrollLimit(deltaX, deltaY, rangeX, fromUser);
    }

    @Override
    public final void onScrollProgress(int deltaX, int deltaY, int rangeX, 
            int rangeY) {
        provider.onScrollProgress(deltaX, deltaY, rangeX, rangeY);
    }
}
