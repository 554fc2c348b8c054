/*
 * Hands the programme list loaded for a channel to ProgramDialogFragment and redraws its guide.
 * The list is stored on the fragment, the loading indicator is hidden, and then the guide is
 * rebuilt from the stored list.
 */
package unnamed;

import java.util.List;

import ua.lormelor.common.models.Channel;

/** Kind 8: the guide of ProgramDialogFragment shows the programmes loaded for its channel (none: the hint). */
public final class ProgramsLoadedCallback implements ChannelListener {
    public final ProgramDialogFragment fragment;
    public final Channel channel;
    public final byte kind;

    public ProgramsLoadedCallback(ProgramDialogFragment fragment, Channel channel, byte kind) {
        this.fragment = fragment;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void onChannelUpdated(Channel channel) {
        // A channel update carries no programmes, so it takes the same path with a null list.
        onProgramsLoaded(null, channel);
    }

    @Override
    public void onProgramsLoaded(List programs, Channel channel) {
        // This is set before updateProgramList so that the redraw reads this list.
        fragment.programs = programs;
        fragment.showLoading(false);
        fragment.updateProgramList();
    }
}
