package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A {@link CollapsibleActionViewCompat} wrapper that hosts a collapsible action view
 * inside a {@link FrameLayout}.
 */
public final class CollapsibleActionWrapper extends FrameLayout implements CollapsibleActionViewCompat {

    public final CollapsibleActionView actionView;

    /**
     * wrapped must implement CollapsibleActionView or the cast throws. It becomes this frame's
     * only child and supplies its context.
     */
    public CollapsibleActionWrapper(View wrapped) {
        super(wrapped.getContext());
        actionView = (CollapsibleActionView) wrapped;
        addView(wrapped);
    }

}
