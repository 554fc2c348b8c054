/*
 * Immutable triple of refresh, prepend and append load states with value equality. EMPTY holds the
 * not-loading default in all three slots.
 */
package unnamed;

public final class LoadStates {
    public final LoadState2 append;
    public static final LoadStates EMPTY = new LoadStates(LoadStateNotLoading.defaultState, LoadStateNotLoading.defaultState, LoadStateNotLoading.defaultState);
    public final LoadState2 prepend;
    public final LoadState2 refresh;

    public LoadStates(LoadState2 refresh, LoadState2 prepend, LoadState2 append) {
        this.refresh = refresh;
        this.prepend = prepend;
        this.append = append;
    }

    /**
     * Keeps only the slots whose bit is set in what and resets the rest to the default. For
     * example, what = 5 (bits 1 and 4) keeps refresh and append but resets prepend, and what = 0
     * gives all defaults.
     */
    public static LoadStates copy(LoadStates value, int what) {
        LoadState2 defaultState = LoadStateNotLoading.defaultState;
        LoadState2 refresh = (what & 1) != 0 ? value.refresh : defaultState;
        LoadState2 prepend = (what & 2) != 0 ? value.prepend : defaultState;
        LoadState2 append = (what & 4) != 0 ? value.append : defaultState;
        return new LoadStates(refresh, prepend, append);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadStates)) {
            return false;
        }
        LoadStates loadStates = (LoadStates) other;
        return this.refresh.equals(loadStates.refresh) && this.prepend.equals(loadStates.prepend) && this.append.equals(loadStates.append);
    }

    @Override
    public final int hashCode() {
        // Equals (refresh * 31 + prepend) * 31 + append, so swapping two states changes the hash
        // even when the set of states is the same.
        return this.append.hashCode() + ((this.prepend.hashCode() + (this.refresh.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        LoadState2 refreshState = this.refresh;
        LoadState2 prependState = this.prepend;
        LoadState2 appendState = this.append;
        return "LoadStates(refresh=" + refreshState + ", prepend=" + prependState + ", append=" + appendState + ")";
    }
}
