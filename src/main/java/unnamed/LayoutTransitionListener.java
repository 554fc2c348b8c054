/*
 * Keeps a container's layout suppression in step with a transition. Suppression is lifted on
 * pause, cancel and end, and turned back on at resume.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutTransitionListener extends TransitionListener
{
    public final ViewGroup container;

    /**
     * Set only by onTransitionCancel and never reset, so after a cancel the end callback does not
     * lift suppression a second time.
     */
    public boolean canceled = false;

    public LayoutTransitionListener(ViewGroup container)
    {
        this.container = container;
    }

    @Override
    public final void onTransitionPause()
    {
        MediaUtils.setSuppressLayout(this.container, false);
    }

    @Override
    public final void onTransitionEnd(Transition2 transition)
    {
        if (!this.canceled)
        {
            MediaUtils.setSuppressLayout(this.container, false);
        }
        // The listener unregisters itself when the transition ends, whether or not it was
        // cancelled.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume()
    {
        MediaUtils.setSuppressLayout(this.container, true);
    }

    @Override
    public final void onTransitionCancel(Transition2 transition)
    {
        MediaUtils.setSuppressLayout(this.container, false);
        canceled = true;
    }
}
