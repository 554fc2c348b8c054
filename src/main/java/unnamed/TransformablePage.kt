/*
 * Holds one page of items with its original page offset and gives it value equality, hashing and a
 * readable string.
 */
package unnamed

import java.util.Arrays

internal class TransformablePage(hintOriginalPageOffset: Int, data: List<Any?>) {
    private val data: List<Any?> = data
    private val hintOriginalPageOffset: Int
    /**
     * Always a one-element array holding the hint offset, so it never differs from
     * hintOriginalPageOffset.
     */
    private val originalPageOffsets: IntArray = intArrayOf(hintOriginalPageOffset)

    init {
        this.hintOriginalPageOffset = hintOriginalPageOffset
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (TransformablePage::class.java != other?.javaClass) {
            return false
        }
        val page = other as TransformablePage
        // Arrays.equals compares offsets by content, so pages with the same offset, equal data
        // lists and the same hint are equal.
        return Arrays.equals(this.originalPageOffsets, page.originalPageOffsets)
                && this.data == page.data
                && this.hintOriginalPageOffset == page.hintOriginalPageOffset
    }

    override fun hashCode(): Int {
        return (DrawableTinter.mixHash(
            Arrays.hashCode(this.originalPageOffsets) * 31,
            this.data,
            31
        ) + this.hintOriginalPageOffset) * 31
    }

    override fun toString(): String {
        val sb = StringBuilder("TransformablePage(originalPageOffsets=")
        sb.append(Arrays.toString(originalPageOffsets))
        sb.append(", data=")
        sb.append(data)
        sb.append(", hintOriginalPageOffset=")
        // The string always ends with hintOriginalIndices=null, because the page stores no such
        // indices.
        return Collections2.finishString(
            this.hintOriginalPageOffset,
            ", hintOriginalIndices=null)",
            sb
        )
    }

    companion object {
        /**
         * A shared empty page at offset 0, exposed as a static field for Java callers.
         */
        @JvmField
        val d_2: TransformablePage = TransformablePage(0, emptyList<Any>())
    }
}
