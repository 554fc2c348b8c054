/*
 * Runs one of three actions on a PlaybackControlsFragment, chosen by the action byte. Action 0
 * dismisses the controls, 1 hides the seek knob and fades the seek time, and any other value
 * resets the seek step.
 */
package unnamed;

public final class FragmentAction implements Runnable {
    public final PlaybackControlsFragment fragment;
    public final byte action;

    @Override
    public void run() {
        PlaybackControlsFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Dismisses only while the controls are showing, the fragment is added and its
                // state is not yet saved; otherwise nothing happens.
                if (!fragment.controlsHidden && fragment.isAdded() && !fragment.isStateSaved()) {
                    fragment.dismiss();
                    return;
                }
                return;
            case 1:
                ControlsBinding controlsBinding = fragment.binding;
                // getClass() throws NullPointerException if the binding is null, before the
                // seekbar is touched.
                controlsBinding.getClass();
                controlsBinding.seekbar.setDrawKnob(false);
                if (!fragment.controlsHidden) {
                    ControlsBinding controlsBinding2 = fragment.binding;
                    controlsBinding2.getClass();
                    controlsBinding2.seekTime.animate().alpha(0.0f).setDuration(100).start();
                    return;
                }
                return;
            default:
                // Every action byte other than 0 and 1 lands here and sets the step back to 10000
                // ms.
                fragment.seekStepMs = 10000;
                return;
        }
    }

    /** ActivityFragment (the guide) builds one that it never posts. */
    public FragmentAction(Object host, byte b) {
        this((PlaybackControlsFragment) null, b);
    }

    public FragmentAction(PlaybackControlsFragment fragment, byte b) {
        this.action = b;
        this.fragment = fragment;
    }
}
