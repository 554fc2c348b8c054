/*
 * Holds the locals of IPlaylist.buildPlaylistUrls across suspension points so that the call can
 * resume where it stopped.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    // State saved between resumptions of the suspended call.
    public PlaylistEntry entry;
    public String url;
    public String[] parts;
    public int index;
    public int count;
    public int position;
    public Object result;
    public int label;
    public final IPlaylist owner;

    public ResumableContinuation(IPlaylist iPlaylist, ContinuationBase continuation) {
        super(continuation);
        this.owner = iPlaylist;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under Kotlin's continuation convention, the sign bit on label marks this call to
        // buildPlaylistUrls as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildPlaylistUrls(null, 0, this);
    }
}
