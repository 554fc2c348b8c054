package unnamed;

/**
 * What the TV error view acts on when a button is pressed: the playback activity (holder) and the
 * callback that retries (target; null finishes the activity). Set by TvPlaybackActivity.showCasErrorDefault.
 */
public final class ErrorInteraction {
    public final Object holder;
    public final Object target;

    public ErrorInteraction(Object holder, Object target) {
        this.holder = holder;
        this.target = target;
    }
}
