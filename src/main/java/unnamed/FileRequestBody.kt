/*
 * Streams a file as an OkHttp request body with an optional media type; the length is the file
 * size, and writeTo copies the whole file into the sink.
 */
package unnamed

import java.io.File
import unnamed.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class FileRequestBody(
    private val file: File,
    private val contentType: MediaType?
) : RequestBody() {

    override fun contentType(): MediaType? {
        return this.contentType
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        // use closes the file source even if writing fails.
        file.source().use { source -> sink.writeAll(source) }
    }
}
