/*
 * Sends a fixed okio ByteString as an OkHttp request body: writeTo writes all its bytes to the
 * sink, and contentLength reports their count upfront.
 */
package unnamed

import java.io.IOException

import unnamed.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

class ByteStringRequestBody(
    private val contentType: MediaType?,
    private val content: ByteString
) : RequestBody() {
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(content)
    }

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = content.size.toLong()
}
