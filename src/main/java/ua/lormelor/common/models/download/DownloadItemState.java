package ua.lormelor.common.models.download;

import unnamed.EnumEntryList;
import unnamed.MiscUtilsKt;

public enum DownloadItemState {
    LOADING, QUEUED, LOADED;

    /**
     * Computed once from values() when the enum loads. getEntries returns that same object every
     * time.
     */
    private static final EnumEntryList $ENTRIES = MiscUtilsKt.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
