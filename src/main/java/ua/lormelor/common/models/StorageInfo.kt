/*
 * Holds storage usage figures and derives the free space from them.
 */
package ua.lormelor.common.models

data class StorageInfo(
    val used: Int,
    val usedLormelor: Float,
    val size: Int
) {
    /**
     * Counts only 90% of size, so size 1000 with used 700 gives 900 - 700 = 200.
     */
    val freeSpace: Int
        get() = (size * 0.9f).toInt() - used
}
