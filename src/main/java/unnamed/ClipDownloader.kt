package unnamed

import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves a colour scheme's clip to a file; a failed download is logged and its partial file removed. */
object ClipDownloader {
    suspend fun download(path: String, url: String) {
        withContext(Dispatchers.IO) {
            try {
                URL(url).openStream().use { input -> File(path).outputStream().use { input.copyTo(it) } }
            } catch (e: IOException) {
                Logger3.error(e)
                File(path).delete()
            }
        }
    }
}
