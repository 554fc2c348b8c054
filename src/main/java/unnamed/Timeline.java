/*
 * Models playback as windows and their periods, with defaults describing one window and one period
 * that carries the DEFAULT_UID. The default getWindow throws, so subclasses must supply windows
 * before anything that touches them will work. Window navigation follows repeat modes: 0 stops at
 * the ends, 1 stays on the same window, and 2 wraps around. Period navigation and position lookup
 * are built on top of window navigation. equals and hashCode compare contents and the traversal
 * order, not object identity.
 */
package unnamed;

import android.util.Pair;

import java.util.Objects;

public abstract class Timeline {
    public static final EmptyTimeline EMPTY_TIMELINE = new EmptyTimeline();

    /**
     * The shuffle flag is not used here. An empty timeline returns -1; any other returns 0.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        return 0;
    }

    public int getIndexOfPeriod(Object uid) {
        // Matches by identity, not equals, so only the DEFAULT_UID object itself maps to period 0.
        if (uid == Defaults.DEFAULT_UID) {
            return 0;
        }
        return -1;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) {
            return -1;
        }
        return getWindowCount() - 1;
    }

    public final int getNextPeriodIndex(
            int periodIndex,
            TimelineWindow period,
            Window window,
            int repeatMode,
            boolean shuffleModeEnabled) {
        int windowIndex = getPeriod(periodIndex, period, /* setIds= */ false).windowIndex;
        // Moves to the first period of the next window only when periodIndex is the last period of
        // its window. For example, with window 0 spanning periods 0 and 1 and window 1 starting at
        // period 2, period 1 leads to 2 and period 0 leads to 1.
        if (getWindow(windowIndex, window, 0L).lastPeriodIndex == periodIndex) {
            int nextWindowIndex = getNextWindowIndex(windowIndex, shuffleModeEnabled, repeatMode);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
        }
        return periodIndex + 1;
    }

    public int getNextWindowIndex(
            int windowIndex,
            boolean shuffleModeEnabled,
            int repeatMode) {
        // With three windows and index 2: mode 0 gives -1, mode 1 gives 2, mode 2 gives 0. Any
        // other mode calls StateChecks.fail and returns 0 if that call returns.
        switch (repeatMode) {
            case 0:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1
                        : (windowIndex + 1);
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                        ? getFirstWindowIndex(shuffleModeEnabled)
                        : (windowIndex + 1);
            default:
                StateChecks.fail();
                return 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeline)) {
            return false;
        }
        Timeline other = (Timeline) obj;

        if (other.getWindowCount() != getWindowCount()
                || other.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        Window window = new Window();
        TimelineWindow period = new TimelineWindow();
        Window otherWindow = new Window();
        TimelineWindow otherPeriod = new TimelineWindow();
        // Windows are fetched with projection 0 and periods with ids set, so uids take part in the
        // comparison.
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window, 0L).equals(other.getWindow(i, otherWindow, 0L))) {
                return false;
            }
        }
        for (int i = 0; i < getPeriodCount(); i++) {
            if (!getPeriod(i, period, /* setIds= */ true)
                    .equals(other.getPeriod(i, otherPeriod, /* setIds= */ true))) {
                return false;
            }
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        if (firstWindowIndex != other.getFirstWindowIndex(true)) {
            return false;
        }
        int lastWindowIndex = getLastWindowIndex(true);
        if (lastWindowIndex != other.getLastWindowIndex(true)) {
            return false;
        }
        int windowIndex = firstWindowIndex;
        // Walks the shuffled order with repeat off from first to last, and requires both timelines
        // to report the same next index at each step.
        while (windowIndex != lastWindowIndex) {
            int nextWindowIndex = getNextWindowIndex(windowIndex, true, 0);
            if (nextWindowIndex != other.getNextWindowIndex(windowIndex, true, 0)) {
                return false;
            }
            windowIndex = nextWindowIndex;
        }
        return true;
    }

    public final Pair<Object, Long> getPeriodPosition(
            Window window, TimelineWindow period, int windowIndex, long defaultPositionUs) {
        Pair<Object, Long> result =
                getPeriodPositionUs(window, period, windowIndex, defaultPositionUs, /* defaultPositionProjectionUs= */ 0L);
        // Unlike getPeriodPositionUs, this throws NullPointerException when neither the requested
        // position nor the window default is set.
        Objects.requireNonNull(result);

        return result;
    }

    public final Pair<Object, Long> getPeriodPositionUs(
            Window window,
            TimelineWindow period,
            int windowIndex,
            long windowPositionUs,
            long defaultPositionProjectionUs) {
        IndexChecks.checkIndex(windowIndex, getWindowCount());
        getWindow(windowIndex, window, defaultPositionProjectionUs);
        // The value -9223372036854775807 is the sentinel for an unset position. It is replaced by
        // the window's default, and if that is also the sentinel the method returns null.
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.defaultPositionUs;
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = window.firstPeriodIndex;
        getPeriod(periodIndex, period, /* setIds= */ false);
        // Advance to the last period of the window that starts at or before the requested position
        while (periodIndex < window.lastPeriodIndex
                && period.positionInWindowUs != windowPositionUs
                && getPeriod(periodIndex + 1, period, /* setIds= */ false).positionInWindowUs <= windowPositionUs) {
            periodIndex++;
        }
        // Fetched again with ids set, because the loop above may have left period holding the next
        // period's data without uids.
        getPeriod(periodIndex, period, /* setIds= */ true);
        long periodPositionUs = windowPositionUs - period.positionInWindowUs;
        long periodDurationUs = period.durationUs;
        if (periodDurationUs != -9223372036854775807L) {
            // A known duration caps the position at duration minus one, and the next line floors
            // it at zero, so the result always lies inside the period.
            periodPositionUs = Math.min(periodPositionUs, periodDurationUs - 1L);
        }
        periodPositionUs = Math.max(0L, periodPositionUs);
        Object uid = Objects.requireNonNull(period.uid);
        return Pair.create(uid, periodPositionUs);
    }

    public int getPreviousWindowIndex(
            int windowIndex,
            int repeatMode) {
        switch (repeatMode) {
            case 0:
                return windowIndex == getFirstWindowIndex(false) ? -1
                        : (windowIndex - 1);
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getFirstWindowIndex(false)
                        ? getLastWindowIndex(false)
                        : (windowIndex - 1);
            default:
                StateChecks.fail();
                return 0;
        }
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public int getWindowCount() {
        return 1;
    }

    public Window getWindow(
            int windowIndex, Window window, long defaultPositionProjectionUs) {
        throw new IndexOutOfBoundsException();
    }

    public int getPeriodCount() {
        return 1;
    }

    public TimelineWindow getPeriod(int periodIndex, TimelineWindow period, boolean setIds) {
        // Without setIds both identifiers are null. With it, the period carries uid 0 and the
        // DEFAULT_UID, whatever periodIndex is.
        Integer uid = setIds ? 0 : null;
        Object id = setIds ? Defaults.DEFAULT_UID : null;
        Sentinels none = Sentinels.NONE;

        period.set(uid, id, 0, -9223372036854775807L, 0L, true);
        return period;
    }

    public TimelineWindow getPeriodByUid(Object periodUid, TimelineWindow period) {
        // An unknown uid maps to -1, but the default getPeriod ignores the index, so the period is
        // still filled with the default values.
        int periodIndex = getIndexOfPeriod(periodUid);
        return getPeriod(periodIndex, period, /* setIds= */ true);
    }

    public Object getUidOfPeriod(int periodIndex) {
        return Defaults.DEFAULT_UID;
    }

    @Override
    public int hashCode() {
        Window window = new Window();
        TimelineWindow period = new TimelineWindow();
        // Mixes the same facts equals compares, but walks the shuffled order until
        // getNextWindowIndex returns -1 rather than up to the last index.
        int result = 7;
        result = 31 * result + getWindowCount();
        for (int i = 0; i < getWindowCount(); i++) {
            result = 31 * result + getWindow(i, window, 0L).hashCode();
        }
        result = 31 * result + getPeriodCount();
        for (int i = 0; i < getPeriodCount(); i++) {
            result = 31 * result + getPeriod(i, period, /* setIds= */ true).hashCode();
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        while (firstWindowIndex != -1) {
            result = 31 * result + firstWindowIndex;
            firstWindowIndex = getNextWindowIndex(firstWindowIndex, true, 0);
        }
        return result;
    }

    public final void populateWindow(int windowIndex, Window window) {

        // Fills window in place with no default-position projection; the returned reference is
        // discarded.
        getWindow(
                windowIndex,
                window,
                /* defaultPositionProjectionUs= */
                0L);
    }


    static {
        // Runs once when the class loads and discards the three results of Keys.keyFor.
        Keys.keyFor(0);
        Keys.keyFor(1);
        Keys.keyFor(2);
    }
}
