package unnamed;

/** Kind 1: the debounced load of the guide channel's programmes in ProgramDialogFragment (ChannelSelectionListener2). */
public final class ChannelUpdateTask implements Runnable {
    public final ProgramDialogFragment fragment;
    public final byte kind;

    public ChannelUpdateTask(ProgramDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.showLoading(true);
        fragment.getChannelViewModel().stopIfCurrent(fragment.guideChannel, new ProgramsLoadedCallback(fragment, fragment.guideChannel, (byte) 8));
    }
}
