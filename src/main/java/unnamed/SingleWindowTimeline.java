/*
 * Timeline that always reports exactly one window. It fills that window from the wrapped media
 * entry and flags it as a placeholder.
 */
package unnamed;

public final class SingleWindowTimeline extends MediaTimeline {
    public final MediaEntry source;

    public SingleWindowTimeline(MediaEntry mediaEntry) {
        this.source = mediaEntry;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        Object obj = TimelineWindow.SINGLE_WINDOW_UID;
        // The index and j arguments are ignored: every call writes the same fixed values into the
        // caller-supplied window and returns it.
        window.set(this.source, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0L);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
