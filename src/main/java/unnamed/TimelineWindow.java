/*
 * Holds one timeline window (manifest, tag, window index, duration, position and live flag),
 * filled in by set. All ad-group queries consult the shared AdState.NONE, never data held by the
 * window. Every group is treated as starting at time 0, so positions are compared against 0 and
 * against the window duration. A duration equal to -9223372036854775807 turns the duration bound
 * off in these checks. equals and hashCode cover the six window fields.
 */
package unnamed;

import java.util.Objects;

public final class TimelineWindow {
    public Object manifest;
    public Object tag;
    public int windowIndex;
    public long durationUs;
    public long positionUs;
    public boolean isLive;
    static {
        Collections2.keysOf(0, 1, 2, 3, 4);
        Time.keyOf(5);
        Time.keyOf(6);
    }
    public TimelineWindow() {
        AdState adState = AdState.NONE;
    }

    public final long getAdDurationUs(int groupIndex, int adIndex) {
        AdGroup group = AdState.NONE.getGroup(groupIndex);
        // A count of -1 returns the sentinel -9223372036854775807 instead of reading durationsUs;
        // otherwise adIndex must lie within that array.
        if (group.count != -1) {
            return group.durationsUs[adIndex];
        }
        return -9223372036854775807L;
    }

    public final int getAdGroupIndexForPositionUs(long positionUs) {
        AdState adState = AdState.NONE;
        int i;
        long duration = this.durationUs;
        int groupCount = adState.groupCount;
        // Long.MIN_VALUE always yields -1.
        if (positionUs == Long.MIN_VALUE) {
            return -1;
        }
        // A known duration makes positions at or past it return -1, for example a duration of 5000
        // with position 5000.
        if (duration == -9223372036854775807L || positionUs < duration) {
            i = 0;
            while (i < groupCount) {
                adState.getGroup(i).getClass();
                adState.getGroup(i).getClass();
                // The test is true only for negative positions, so only then can a group be
                // chosen: the first group whose count is -1 or whose nextIndex(-1) is below count;
                // with position 1000 the loop runs out and the method returns -1.
                if (0L > positionUs) {
                    AdGroup group = adState.getGroup(i);
                    int count = group.count;
                    if (count == -1 || group.nextIndex(-1) < count) {
                        break;
                    }
                }
                i++;
            }
            if (i < groupCount) {
                if (duration != -9223372036854775807L) {
                    adState.getGroup(i).getClass();
                    // With a known duration, a negative duration returns -1 even when a group was
                    // found.
                    if (0L > duration) {
                        return -1;
                    }
                }
                return i;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Long.MIN_VALUE skips the loop and keeps the last group, any other non-negative position
     * stops at the last group, and a negative position walks the index down to -1 and returns -1.
     */
    public final int getAdGroupIndexAfterPositionUs(long positionUs) {
        AdState adState = AdState.NONE;
        int groupCount = adState.groupCount;
        int i = groupCount - 1;
        if (i == groupCount - 1) {
            adState.getGroup(i).getClass();
        }
        while (i >= 0 && positionUs != Long.MIN_VALUE) {
            adState.getGroup(i).getClass();
            if (positionUs >= 0L) {
                break;
            }
            i--;
        }
        if (i < 0) {
            return -1;
        }
        AdGroup group = adState.getGroup(i);
        int count = group.count;
        // A group whose count is -1 is returned without checking states.
        if (count == -1) {
            return i;
        }
        // Otherwise the group is returned only if at least one ad has state 0 or 1.
        for (int adIndex = 0; adIndex < count; adIndex++) {
            int state = group.states[adIndex];
            if (state == 0 || state == 1) {
                return i;
            }
        }
        return -1;
    }

    public final long getAdGroupTimeUs(int groupIndex) {
        AdState.NONE.getGroup(groupIndex).getClass();
        // Always 0, matching the group start time the other queries compare against.
        return 0L;
    }

    public final int getAdCountInGroup(int groupIndex) {
        // Reports the group's nextIndex(-1) as its ad count.
        return AdState.NONE.getGroup(groupIndex).nextIndex(-1);
    }

    public final boolean hasPlayedAdGroup(int groupIndex) {
        AdState adState = AdState.NONE;
        int groupCount = adState.groupCount;
        if (groupIndex == groupCount - 1) {
            adState.getGroup(groupIndex).getClass();
        }
        // Always false, whatever the index.
        return false;
    }

    public final boolean isAdGroupLoaded(int groupIndex) {
        AdState.NONE.getGroup(groupIndex).getClass();
        // Always false, whatever the index.
        return false;
    }

    public final void set(Object manifest, Object tag, int windowIndex, long durationUs, long positionUs, boolean isLive) {
        AdState adState = AdState.NONE;
        this.manifest = manifest;
        this.tag = tag;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionUs = positionUs;
        this.isLive = isLive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof.
        if (obj == null || !TimelineWindow.class.equals(obj.getClass())) {
            return false;
        }
        TimelineWindow timelineWindow = (TimelineWindow) obj;
        // The final AdState.NONE term compares the shared instance with itself, so equality is
        // decided by the six window fields.
        return Objects.equals(this.manifest, timelineWindow.manifest) && Objects.equals(this.tag, timelineWindow.tag) && this.windowIndex == timelineWindow.windowIndex && this.durationUs == timelineWindow.durationUs && this.positionUs == timelineWindow.positionUs && this.isLive == timelineWindow.isLive && AdState.NONE.equals(AdState.NONE);
    }

    @Override
    public final int hashCode() {
        Object manifestValue = this.manifest;
        int tagHash = 0;
        // Starts from 217 (7 × 31); a null manifest contributes 217 × 31 = 6727 before the tag
        // hash is added.
        int manifestHash = ((manifestValue == null ? 0 : manifestValue.hashCode()) + 217) * 31;
        Object tagValue = this.tag;
        if (tagValue != null) {
            tagHash = tagValue.hashCode();
        }
        // Each long is folded by XOR of its high and low 32 bits, the live flag adds 1 or 0, and
        // each step multiplies by 31 with int overflow wrapping silently.
        int result = AdState.NONE.hashCode() + ((((((((((manifestHash + tagHash) * 31) + this.windowIndex) * 31) + ((int) (this.durationUs ^ (this.durationUs >>> 32)))) * 31) + ((int) (this.positionUs ^ (this.positionUs >>> 32)))) * 31) + (this.isLive ? 1 : 0)) * 31);
        return result;
    }
}
