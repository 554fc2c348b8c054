/*
 * Three download states; getEntries returns one Kotlin EnumEntries list, built once from values()
 * when the enum initializes.
 */
package ua.lormelor.common.models.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadItemState {
    LOADING, QUEUED, LOADED;

    private static final EnumEntries<DownloadItemState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DownloadItemState> getEntries() {
        return $ENTRIES;
    }
}
