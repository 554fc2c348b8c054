package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ua.lormelor.common.models.vod.Preview
import ua.lormelor.common.models.vod.Thumbsline

/**
 * Seek-bar thumbnail loader of WidgetPlaybackControl: MultiActionSuspendLambda kind 6 fills thumbs
 * from a video's Preview (one image per thumbsline).
 */
class OnSelectionListener(private val context: Context) {

  @JvmField var thumbs: List<ThumbnailFrame>? = null

  /** Loads each line's image; a line whose image fails keeps a null bitmap. */
  suspend fun loadThumbnails(lines: List<Thumbsline>, preview: Preview): List<Pair<Thumbsline, Bitmap?>> =
    withContext(Dispatchers.IO) {
      lines.map { line ->
        line to runCatching { Glide.with(context).asBitmap().load(line.url).submit().get() }.getOrNull()
      }
    }

  companion object {
    /** The preview as JSON; null when it has no thumbnail lines. */
    @JvmStatic fun digestToHex(preview: Preview): JSONObject? =
      if (preview.thumbslines.isEmpty()) null else JSONObject(Gson().toJson(preview))

    @JvmStatic fun parseThumbslines(json: JSONObject): List<Thumbsline> {
      val array = json.getJSONArray("thumbsline")
      return (0 until array.length()).map { array.getJSONObject(it) }
        .map { Thumbsline(it.getInt("id"), it.getString("url")) }.sortedBy { it.id }
    }

    /** Line ids are the frames' start seconds; each frame lasts until the next one starts. */
    @JvmStatic fun buildThumbFrames(loaded: List<*>): ArrayList<ThumbnailFrame> {
      val pairs = loaded.map { it as Pair<*, *> }
      val frames = ArrayList<ThumbnailFrame>()
      pairs.forEachIndexed { i, (line, bitmap) ->
        val start = (line as Thumbsline).id * 1000L
        val end = if (i + 1 < pairs.size) (pairs[i + 1].first as Thumbsline).id * 1000L else Long.MAX_VALUE
        frames.add(ThumbnailFrame(start, end, bitmap as Bitmap?))
      }
      return frames
    }
  }
}
