/*
 * Track selection that keeps one selected index and moves away from it only when that track is
 * blacklisted at the current SystemClock.elapsedRealtime. It reports a reason of 0 and no
 * selection data.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class BlacklistTrackSelection extends BaseSelection {
    public int selectedIndex;

    @Override
    public int getSelectionReason() {
        return 0;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void updateSelectedTrack(
            long playbackPositionUs, long bufferedDurationUs, List queue, MediaChunk[] mediaChunks) {
        // One timestamp is taken and reused, so every track is judged at the same instant.
        long nowMs = SystemClock.elapsedRealtime();
        if (!isBlacklisted(selectedIndex, nowMs)) {
            return;
        }
        // Fall back to the last track that is not blacklisted.
        for (int i = length - 1; i >= 0; i--) {
            if (!isBlacklisted(i, nowMs)) {
                selectedIndex = i;
                return;
            }
        }
        // Reached only when every index is blacklisted at nowMs; selectedIndex is left unchanged.
        Logger.fail();
    }

    public BlacklistTrackSelection(int index, TrackGroup trackGroup, int[] tracks) {
        super(index, trackGroup, tracks);
    }
}
