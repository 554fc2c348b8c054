/*
 * Applies one field of a ChannelState to the ChannelView passed to invoke, with the field chosen
 * by kind, which is fixed at construction. Kinds 0 to 8 each push one value, such as playing,
 * title, description, progress, color or size; any other kind applies the track selection.
 */
package unnamed;

public final class ChannelStateConsumer implements ObjectConsumer {
    public final byte kind;
    public final ChannelState state;

    public ChannelStateConsumer(ChannelState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void invoke(Object it) {
        byte kind = this.kind;
        ChannelState state = this.state;
        ChannelView view = (ChannelView) it;
        // Kinds 1 and 2 both use the title, but only 1 passes expanded; kinds 7 and 8 both read
        // size, for setSize and setLimit.
        switch (kind) {
            case 0:
                view.setPlaying(state.playing);
                return;
            case 1:
                view.showTitle(state.title, state.expanded);
                return;
            case 2:
                view.setTitle(state.title);
                return;
            case 3:
                view.showDescription(state.description, state.expanded);
                return;
            case 4:
                view.setProgress(state.progress);
                return;
            case 5:
                view.setLabel(state.getDescription());
                return;
            case 6:
                view.setColor(state.color);
                return;
            case 7:
                view.setSize(state.size);
                return;
            case 8:
                view.setLimit(state.size);
                return;
            default:
                view.setTracks((TrackSelectionState) state.tracks.selection);
                return;
        }
    }
}
