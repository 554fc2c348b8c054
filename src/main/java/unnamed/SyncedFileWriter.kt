package unnamed

import java.io.File
import java.io.FileOutputStream

/**
 * Writes data into the file through the sink and syncs it to disk.
 */
internal class SyncedFileWriter(
    file: File,
    reader: ContentSink
) : FileReaderSource(file, reader) {

    /**
     * writes the given data to the file, overwriting any existing content.
     */
    suspend fun write(data: Any?) {
        // Writing after close throws IllegalStateException.
        check(!this.closed.get()) { "This scope has already been closed." }

        FileOutputStream(file).use { stream ->
            reader.writeTo(data, OutputWrapper(stream))
            // FileOutputStream truncates the file. Syncing before the stream closes means the data
            // is on disk when write returns.
            stream.fd.sync()
        }
    }
}
