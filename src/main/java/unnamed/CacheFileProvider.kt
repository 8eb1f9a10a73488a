package unnamed

import java.io.File
import okio.BufferedSource
import okio.buffer
import okio.sink

interface CacheFileProvider {
    /**
     * Supplies the File used as cache; its location is up to implementations.
     */
    fun getCacheFile(): File

    /**
     * Writes all of [source] to the file [fileName] in this folder, replacing what was there, and closes both.
     */
    fun saveAsCacheFile(fileName: String, source: BufferedSource) {
        source.use { File(getCacheFile(), fileName).sink().buffer().use { sink -> sink.writeAll(source) } }
    }
}
