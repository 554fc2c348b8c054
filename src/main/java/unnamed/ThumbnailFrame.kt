package unnamed

import android.graphics.Bitmap

/** One preview thumbnail, shown for positions in [start, end) ms. */
class ThumbnailFrame(val start: Long, val end: Long, val bitmap: Bitmap?)
